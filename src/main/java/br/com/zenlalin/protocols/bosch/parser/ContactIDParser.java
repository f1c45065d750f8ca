/*
 * Parses a Contact ID packet by fixed offsets: headers via setHeaders first, then account, format,
 * qualifier, event code, group and auxiliary. The template argument is not read.
 */
package br.com.zenlalin.protocols.bosch.parser;

class ContactIDParser extends Parser {

    @Override
    ContactIDEvent parse(String template, String packet) {
        ContactIDEvent event = new ContactIDEvent();
        super.setHeaders(packet, event);

        // 000A [AAAACCQXYZGGRRR]

        event.setAccount(packet.substring(18, 22)); // AAAA
        // Offset 22, between account and format, is not read.
        event.setContactIDFormat(packet.substring(23, 25)); // CC
        event.setQualifier(packet.substring(25, 26));    // Q
        event.setEvent(packet.substring(26, 29)); // XYZ
        event.setGroup(packet.substring(29, 31)); // GG
        // The last read ends at offset 34, so a shorter packet throws
        // StringIndexOutOfBoundsException.
        event.setAuxiliary(packet.substring(31, 34)); // RRR

        return event;
    }

}
