/*
 * Drives the shared EventParser with packets framed by packet(). It checks the events returned for
 * each template, the ACK and NAK replies, CRC rejection, the null result for a packet no template
 * fits, and the order optimizeProtocol gives templates.
 */
package br.com.zenlalin.protocols.bosch.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.zenlalin.protocols.bosch.ACK;
import br.com.zenlalin.protocols.bosch.MessageType;
import br.com.zenlalin.protocols.bosch.NAK;
import br.com.zenlalin.protocols.utils.crc.Crc16;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;
import br.com.zenlalin.protocols.utils.crc.InvalidCRCException;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventParserTest {

    private final EventParser parser = EventParser.getInstance();

    /**
     * Frames a packet as a receiver does, with the CRC over the span from the type through ']'.
     */
    static String packet(char type, String sequence, String receiver, String line, String data) {
        String body = type + sequence + receiver + line + data;
        // For the link test the body is '\t' + "0001" + "18" + "00" + "[]", 11 chars, so the
        // length field is "0B"; the CRC comes first as four uppercase hex digits.
        return String.format("\n%04X%02X%s\r", CrcHelper.check(Crc16.Crc16Arc, body.getBytes()), body.length(), body);
    }

    @Test
    void linkTestGivesModem4EventWithHeaders() {
        Modem4Event event = (Modem4Event) parser.parse(packet('\t', "0001", "18", "00", "[]"));

        assertTrue(event.isLinkTest());
        assertEquals("0001", event.getSequence());
        assertEquals("18", event.getReceiver());
        assertEquals("00", event.getLine());
        assertEquals(MessageType.MODEM_4, event.getMessageType());
    }

    @Test
    void contactIdPacketGivesContactIdEvent() {
        // Template ccqeeeggrrr splits 18113001015 into format 18, qualifier 1, event 130, group 01
        // and auxiliary 015.
        ContactIDEvent event = (ContactIDEvent) parser.parse(packet('a', "0002", "07", "01", "[#1234|18113001015]"));

        assertEquals(MessageType.CONTACT_ID, event.getMessageType());
        assertEquals("0002", event.getSequence());
        assertEquals("1234", event.getAccount());
        assertEquals("18", event.getContactIDFormat());
        assertEquals("1", event.getQualifier());
        assertEquals("130", event.getEvent());
        assertEquals("01", event.getGroup());
        assertEquals("015", event.getAuxiliary());
    }

    @Test
    void modem4EventGivesAreaEventAndPointWithAndWithoutAccount() {
        Modem4Event event = (Modem4Event) parser.parse(packet('\t', "0003", "18", "00", "[Nri01/BA001]"));
        assertEquals("01", event.getArea());
        assertEquals("BA", event.getEvent());
        assertEquals("001", event.getPoint());
        // There is no '#uuuu|' prefix, so the account stays null.
        assertNull(event.getAccount());
        assertTrue(event.isInternalMessage() && !event.isLinkTest());

        event = (Modem4Event) parser.parse(packet('\t', "0004", "18", "02", "[#1234|Nri02/FA017]"));
        assertEquals("1234", event.getAccount());
        assertEquals("02", event.getArea());
        assertEquals("FA", event.getEvent());
        assertEquals("017", event.getPoint());
        assertEquals("02", event.getLine());
    }

    @Test
    void ackEchoesHeadersAndNakOnlyTheReceiver() {
        String packet = packet('a', "0005", "07", "01", "[#1234|18113001015]");

        // the CRC-16/ARC here was worked out apart from the code
        String ack = new ACK(packet).getPacket();
        assertEquals("\n47480B\t00050701[]\r", ack);
        // Building the ACK from the parsed event must give the same packet as building it from the
        // raw string.
        assertEquals(ack, new ACK(parser.parse(packet)).getPacket());
        // Throws if the expected literal's CRC does not match its body.
        parser.validateCRC(ack);

        String nak = new NAK(packet).getPacket();
        // The NAK zeroes the sequence and line to 0000 and 00 and keeps only receiver 07.
        assertEquals("\n874C0B\t00000700[]\r", nak);
        assertEquals(nak, new NAK(parser.parse(packet)).getPacket());
    }

    @Test
    void wrongCrcThrowsAndUnknownPacketGivesNull() {
        String packet = packet('\t', "0006", "18", "00", "[Nri01/BA001]");
        String corrupted = packet.replace("BA001", "BA002");
        // The payload changed after the CRC was computed, so parse fails the CRC check instead of
        // returning null.
        assertThrows(InvalidCRCException.class, () -> parser.parse(corrupted));

        // '|' where the template has '/' makes the event template unfit
        assertNull(parser.parse(packet('\t', "0007", "18", "00", "[Nri01|BA001]")));
    }

    @Test
    void templatesWithoutXComeFirstThenMostHitsAndOptimizingResetsHits() {
        Template specific = Template.of("[Nriaa/BAppp]", null);
        Template generic = Template.of("[Nriaa/xxppp]", null);
        Template other = Template.of("[Nriaa/FAppp]", null);
        generic.incrementHits();
        generic.incrementHits();
        other.incrementHits();

        // Only generic has 'x', so other (1 hit) comes before specific (0 hits), and generic comes
        // last despite its 2 hits.
        List<Template> sorted = parser.optimizeProtocol(Arrays.asList(generic, specific, other));
        assertEquals(Arrays.asList(other, specific, generic), sorted);

        // every hit count is back to zero, so only the 'x' rule orders them now
        specific.incrementHits();
        // After the reset, the single hit on specific puts it ahead of other.
        assertEquals(Arrays.asList(specific, other, generic), parser.optimizeProtocol(Arrays.asList(generic, other, specific)));
    }
}
