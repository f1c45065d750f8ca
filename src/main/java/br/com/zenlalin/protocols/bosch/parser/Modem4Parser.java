/*
 * Extracts Modem 4 fields by walking the packet's data section alongside the matched template, one
 * index for both strings. Headers come first, and a template with prefix NONE yields an event with
 * only headers. Each template letter routes the packet character at that index into a field
 * buffer. Uppercase packet characters under any other template character form the event code, and
 * '|' and '/' skip prefix or marker positions. Buffers stay null until first written, so fields
 * with no matching letters are set to null, not empty.
 */
package br.com.zenlalin.protocols.bosch.parser;

class Modem4Parser extends Parser {

    @Override
    protected Modem4Event parse(String template, String packet) {
        Modem4Event event = new Modem4Event();

        super.setHeaders(packet, event);

        PacketPrefix prefix = PacketPrefix.getPrefix(template);

        // NONE covers an empty data section such as "[]" and data that starts with neither N nor a
        // known three-letter code.
        if (PacketPrefix.NONE.equals(prefix)) {
            return event;
        }

        StringBuilder eventCode = null;
        StringBuilder area = null;
        StringBuilder point = null;
        StringBuilder id = null;
        StringBuilder phoneLine = null;
        StringBuilder device = null;
        StringBuilder routerGroup = null;
        StringBuilder time = null;
        StringBuilder account = null;
        StringBuilder batery = null;
        StringBuilder level = null;
        StringBuilder value = null;
        StringBuilder customFunction = null;
        StringBuilder complement = null;
        StringBuilder complement2 = null;

        boolean iniComplement2 = false;

        // Template and packet are indexed with the same position. This relies on
        // EventParser.getTemplate matching only templates of equal length with '[' at the same
        // index.
        int packetDataIni = packet.indexOf('[') + 1;

        // Without a '|' marker, the prefix is written literally after '['. Skipping
        // prefix.length() characters, e.g. 3 for "Npa", keeps its uppercase 'N' out of the event
        // code.
        if (template.indexOf('|') == -1) {// qdo nao tem prefixo posicionar de acordo com o prefixo
            packetDataIni += prefix.length();
        }

        int packetDataEnd = packet.indexOf(']');

        char tchar, pchar;
        for (; packetDataIni < packetDataEnd; ++packetDataIni) {

            pchar = packet.charAt(packetDataIni);
            tchar = template.charAt(packetDataIni);

            // The flag switches on once the complement has begun and a non-'c' template character
            // appears, and it never switches off. For template "ccxcc", the first two characters
            // go to complement and, after the 'x', the last two go to complement2.
            if (!iniComplement2) {
                iniComplement2 = complement != null && tchar != 'c';
            }

            switch (tchar) {
                case 'a':
                    area = append(area, pchar);
                    break;
                case 'p':
                    point = append(point, pchar);
                    break;
                case 'h':
                    phoneLine = append(phoneLine, pchar);
                    break;
                case 'i':
                    id = append(id, pchar);
                    break;
                case 'd':
                    device = append(device, pchar);
                    break;
                case 'g':
                    routerGroup = append(routerGroup, pchar);
                    break;
                case 'u':
                    account = append(account, pchar);
                    break;
                case 't':
                    time = append(time, pchar);
                    break;
                case 'v':// valor
                    value = append(value, pchar);
                    break;
                case 'e':// nivel
                    level = append(level, pchar);
                    break;
                case 'b':// bateria
                    batery = append(batery, pchar);
                    break;
                case 'f':// custom function
                    customFunction = append(customFunction, pchar);
                    break;
                case 'c':// complement                    
                    if (iniComplement2) {
                        complement2 = append(complement2, pchar);
                    } else {
                        complement = append(complement, pchar);
                    }
                    break;
                // Jumps prefix.length() positions, and the loop increment moves one more, so the
                // prefix characters are not read as data.
                case '|':
                    packetDataIni += prefix.length();
                    break;
                // A '/' is followed by two template characters. If they hold an 'x' wildcard or
                // uppercase letters, as in "/xx" or "/Ax", the loop goes on and handles them in
                // later iterations. Otherwise they are literal and both are skipped.
                case '/':
                    char atchar = template.charAt(packetDataIni + 1);
                    char btchar = template.charAt(packetDataIni + 2);

                    if (atchar == 'x'
                            || (Character.isUpperCase(atchar) && btchar == 'x')
                            || Character.isUpperCase(btchar)) {
                        break;
                    }
                    packetDataIni += 2;
                    break;
                // Covers 'x' and any literal template character: only an uppercase packet
                // character there is kept. For template "xxx" over packet "BLA", the event code
                // becomes "BLA".
                default:
                    if (Character.isUpperCase(pchar)) {
                        eventCode = append(eventCode, pchar);
                    }
            }
        }

        event.setComplement(objToString(complement));
        event.setComplement2(objToString(complement2));
        event.setCustomFunction(objToString(customFunction));
        event.setValue(objToString(value));
        event.setLevel(objToString(level));
        event.setAccount(objToString(account));
        event.setEvent(objToString(eventCode));
        event.setPhoneLine(objToString(phoneLine));
        event.setId(objToString(id));
        event.setRouteGroup(objToString(routerGroup));
        event.setPoint(objToString(point));
        event.setArea(objToString(area));
        event.setDevice(objToString(device));
        event.setTime(objToString(time));
        event.setBattery(objToString(batery));

        return event;
    }

    /**
     * Turns an untouched buffer into null, so getters tell an absent field from an empty one.
     */
    private String objToString(Object obj) {
        return obj == null ? null : obj.toString();
    }

    private StringBuilder append(StringBuilder stringBuilder, char c) {
        if (stringBuilder == null) {
            // 4 is only the starting capacity; the builder grows for longer fields.
            stringBuilder = new StringBuilder(4);
        }
        return stringBuilder.append(c);
    }
}
