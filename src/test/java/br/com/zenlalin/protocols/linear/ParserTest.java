/*
 * Checks the linear Parser on hand-written packets: decoding device, keep-alive, authentication
 * and count responses; rejecting bad checksums and malformed input; splitting event packets; and
 * the bytes of server commands. The hex helpers go through Utils, so expected strings have two
 * uppercase digits per byte.
 */
package br.com.zenlalin.protocols.linear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.zenlalin.protocols.utils.Utils;
import br.com.zenlalin.protocols.utils.crc.InvalidCRCException;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Packets are written out by hand, the last byte being the sum of the others.
 */
class ParserTest {

    /**
     * A device record ending in checksum B3; rejectsBadPackets swaps it for B4 to force a checksum
     * failure.
     */
    private static final String DEVICE = "00461ABCDEF012340102010305504F5254414F205052494E434950414C202000050B41424331323334B3";

    private final Parser parser = new Parser();

    private static byte[] bytes(String hex) {
        return Utils.hexToByteArray(hex);
    }

    private static String hex(ServerCommand command) {
        return Utils.toHexString(command.getBytes());
    }

    @Test
    void decodesDevice() {
        Device device = (Device) parser.parse(bytes(DEVICE));

        assertEquals("RF_CONTROL", device.getDeviceType());
        assertEquals("ABCDEF0", device.getSerialNumber());
        assertEquals("1234", device.getCounterIdBio());
        assertEquals(12, device.getUnity());
        assertEquals("B", device.getBlock());
        assertEquals(3, device.getGroup());
        assertEquals(Arrays.asList(1, 3), device.getAssociatedReceptors());
        assertEquals("PORTAO PRINCIPAL  ", device.getDescription());
        assertFalse(device.isConcierge());
        assertEquals(5, device.getBatteryLevel());
        assertEquals("FERRARI", device.getVehicleBrand());
        assertEquals("BLACK", device.getVehicleColor());
        assertEquals("ABC1234", device.getVehicleLicense());
    }

    @Test
    void decodesKeepAliveAuthenticationAndTotals() {
        assertInstanceOf(KeepAlive.class, parser.parse("K1".getBytes()));

        // Authentication is text: '@', the MAC, '@', the password, '@', the keep-alive interval,
        // then a NUL byte.
        Authentication authentication = (Authentication) parser.parse("@001122AABBCC@pass1@30\0".getBytes());
        assertEquals("001122AABBCC", authentication.getMac());
        assertEquals("pass1", authentication.getPassword());
        assertEquals(30, authentication.getKeepAliveInterval());

        // Both checksums follow the class rule: 00+06+00+01+02 = 09 and 00+07+01+17 = 1F.
        assertEquals(258, ((QueryTotalEventsResponse) parser.parse(bytes("000600010209"))).getTotalEvents());
        assertEquals(279, ((QueryTotalDevicesResponse) parser.parse(bytes("000701171F"))).getTotalDevices());
    }

    @Test
    void rejectsBadPackets() {
        assertThrows(InvalidCRCException.class, () -> parser.parse(bytes(DEVICE.replace("B3", "B4"))));
        // The lone byte 00, the bytes 005500 and the text "@nomac" must each raise
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> parser.parse(bytes("00")));
        assertThrows(IllegalArgumentException.class, () -> parser.parse(bytes("005500")));
        assertThrows(IllegalArgumentException.class, () -> parser.parse("@nomac".getBytes()));
    }

    @Test
    void decodesSingleEvents() {
        byte[] panic = bytes("0004009ABCDEF00000000000001201020320FF5F");
        // Only the packet starting 0011, the same two bytes IterateEventsCommand begins with, is
        // taken as an iterated-events response.
        assertTrue(parser.isEventPacket(panic));
        assertFalse(parser.isIterareEventResponse(panic));
        // parseEvents returns a list even for one event, so the test reads element 0.
        Event event = parser.parseEvents(panic).get(0);
        assertEquals("LAPA", event.getEvent());
        assertEquals("RF", event.getReceptorType());
        assertEquals(3, event.getNumReceptor());
        assertEquals(3, event.getOutput());
        assertEquals("ABCDEF0", event.getSerial());
        assertEquals(12, event.getUnity());
        assertEquals("D", event.getBlock());

        byte[] iterated = bytes("001100C12345670000000000003500091B70F963");
        assertTrue(parser.isIterareEventResponse(iterated));
        event = parser.parseEvents(iterated).get(0);
        assertEquals("LRPV", event.getEvent());
        assertEquals("CT", event.getReceptorType());
        assertEquals(6, event.getNumReceptor());
        assertEquals(8, event.getOutput());
        assertEquals("1234567", event.getSerial());
        assertEquals("2", event.getBlock());
    }

    @Test
    void decodesPacketOfSeveralEvents() {
        byte[] packet = bytes("00219ABCDEF00000000000001201020320FF1ABCDEF100000000000000000000000021");
        assertTrue(parser.isEventPacket(packet));
        // The prefix 0010, which getMarkEventAsRead also starts with, marks the events-read reply;
        // this event packet starts with 0021 instead.
        assertFalse(parser.isAutomaticEventMarkedAsRead(packet));
        assertTrue(parser.isAutomaticEventMarkedAsRead(bytes("001000")));

        List<Event> events = parser.parseEvents(packet);
        // One packet carries two event records back to back, and the second has an empty receptor
        // type.
        assertEquals(2, events.size());
        assertEquals("LAPA", events.get(0).getEvent());
        assertEquals("LPS0", events.get(1).getEvent());
        assertEquals("ABCDEF1", events.get(1).getSerial());
        assertEquals("", events.get(1).getReceptorType());
        assertEquals("A", events.get(1).getBlock());
    }

    @Test
    void buildsServerCommandsWithChecksum() {
        assertEquals("41", hex(parser.getAck()));
        // Each command ends with the sum of its other bytes, so 0D+01+02+02+01 = 13.
        assertEquals("000D0102020113", hex(new ActivateRelay(1, 3, 2, true)));
        // With a fourth argument of 200, sent as C8, the sum is 0x12A and only the low byte 2A is
        // kept.
        assertEquals("005C01020201C82A", hex(new ActivateRelay(1, 3, 2, 200, true)));
        assertThrows(IllegalArgumentException.class, () -> new ActivateRelay(8, 3, 2, true));
        // 256 does not fit in one byte the way 200 did, and the constructor refuses it; a first
        // argument of 8 is refused too.
        assertThrows(IllegalArgumentException.class, () -> new ActivateRelay(1, 3, 2, 256, true));
        assertEquals("004646", hex(new IterateDevicesCommand()));
        // next() and retry() are the single bytes 00 and FF.
        assertEquals("00", hex(IterateDevicesCommand.next()));
        assertEquals("FF", hex(IterateDevicesCommand.retry()));
        assertEquals("00110011", hex(new IterateEventsCommand()));
        assertEquals("00", hex(IterateEventsCommand.next()));
        assertEquals("FF", hex(IterateEventsCommand.retry()));
        assertEquals("00060006", hex(new QueryTotalEventsCommand()));
        assertEquals("000707", hex(new QueryTotalDevicesCommand()));
        // 00+10+00+01 gives the closing 11.
        assertEquals("0010000111", hex(parser.getMarkEventAsRead()));
    }
}
