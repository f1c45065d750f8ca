/*
 * Checks that ECPParser picks the command class from the packet's first character and reads its
 * fields; the text packets become bytes through the default charset.
 */
package br.com.zenlalin.protocols.ecp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ECPParserTest {

    private static ECPCommand parse(String packet) {
        return ECPParser.parse(packet.getBytes());
    }

    @Test
    void decodesEventCommand() {
        // After '$' come account 1234, type E, code 130, partition 01, zone or user 002 and
        // checksum A.
        EventCommand event = (EventCommand) parse("$1234E13001002A");

        assertEquals("1234", event.getAccountCode());
        assertEquals("E", event.getEventType());
        assertEquals("130", event.getEventCode());
        assertEquals("01", event.getPartitionNumber());
        assertEquals("002", event.getZoneUser());
        assertEquals("A", event.getChecksum());
    }

    @Test
    void decodesTheOtherCommands() {
        // Each remaining first character maps to its own command: '@' keep-alive, '*' IMEI, '#'
        // account and 'S' signal level.
        assertInstanceOf(KeepAliveCommand.class, parse("@"));
        assertEquals("356938035643809", ((IMEICommand) parse("*356938035643809")).getImei());
        assertEquals("1234", ((AccountCommand) parse("#1234")).getAccountCode());
        assertEquals("25", ((GSMSignalCommand) parse("S25")).getSignalLevel());

        // A bare "O" gives PGM 1 opened, and "C2" gives PGM 2 closed.
        PGMCommand pgm = (PGMCommand) parse("O");
        assertEquals(1, pgm.getPgmNumber());
        assertTrue(pgm.isOpened());
        pgm = (PGMCommand) parse("C2");
        assertEquals(2, pgm.getPgmNumber());
        assertFalse(pgm.isOpened());
    }

    @Test
    void decodesProductVersionWithAndWithoutB6() {
        // The "---" after 'V' is not part of the version.
        ProductVersionCommand version = (ProductVersionCommand) parse("V---ECP-GPRS-1.23");
        assertEquals("ECP-GPRS-1.23", version.getProductVersion());
        // Without "[b6]" the APN stays null.
        assertNull(version.getApn());

        // With a trailing "[b6]", space-separated fields follow the version: signal 15, the APN,
        // then two output states.
        version = (ProductVersionCommand) parse("V---ECP-GPRS-1.234 15 zap.vivo.com.br 1 01[b6]");
        assertEquals("ECP-GPRS-1.234", version.getProductVersion());
        assertEquals("15", version.getSignalLevel());
        assertEquals("zap.vivo.com.br", version.getApn());
        assertEquals("1", version.getOutput1State());
        assertEquals("01", version.getOutput2State());
    }

    @Test
    void unknownHeaderThrows() {
        // 'X' matches no known first character.
        assertThrows(IllegalArgumentException.class, () -> parse("X1234"));
    }
}
