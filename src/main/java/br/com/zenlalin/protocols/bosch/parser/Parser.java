/*
 * Base for the packet parsers: subclasses implement parse, and setHeaders fills sequence, receiver
 * and line from fixed offsets 8 to 16 of the raw packet.
 */
package br.com.zenlalin.protocols.bosch.parser;

abstract class Parser {

    abstract BaseEvent parse(String template, String packet);

    protected void setHeaders(String packet, BaseEvent event) {
        //SS      BS   RL  LL
        //000A 0B	 0008 18 00 00 01 000300 N...
        event.setSequence(packet.substring(8, 12));
        // The substring widths already match BaseEvent's length checks, so only a packet shorter
        // than 16 characters fails, with StringIndexOutOfBoundsException.
        event.setReceiver(packet.substring(12, 14));
        event.setLine(packet.substring(14, 16));
    }

}
