/*
 * Checks the Vetti CommandParser against frames written out in hex. Each hex string is turned into
 * bytes and parsed into a PanelCommand subclass, which the test casts to the expected type before
 * checking its getters. Server-side commands go the other way, and their getBytes output is
 * compared as hex. Malformed frames must fail with the exception type and message shown.
 */
package br.com.zenlalin.protocols.vetti;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.zenlalin.protocols.exceptions.PackageSizeIncomplete;
import br.com.zenlalin.protocols.utils.Utils;
import br.com.zenlalin.protocols.utils.crc.InvalidCRCException;
import br.com.zenlalin.protocols.vetti.data.VettiProgrammerData;

import org.junit.jupiter.api.Test;

/**
 * Frames are written out by hand: STX, length of the bytes after STX, frame type, payload and a
 * CRC-8 over bytes 1 to length-1.
 */
class CommandParserTest {

    /**
     * JUnit's default lifecycle creates a new test instance for each test method, so each test
     * gets its own parser.
     */
    private final CommandParser parser = new CommandParser();

    private PanelCommand parse(String hex) {
        return parser.parse(Utils.hexToByteArray(hex));
    }

    @Test
    void decodesStatusResponse() {
        // model 02, flags 81 (siren, armed), partitions 21 (6 and 1), PGMs 83 (8, 2 and 1)
        StatusResponse status = (StatusResponse) parse("0209AF9480028121836F");

        assertTrue(status.isStatus());
        assertEquals(PanelModel.SMARTALARM_ME, status.getModel());
        assertTrue(status.isSirenStatus() && status.isPanelArmed());
        assertFalse(status.isSensorOpeningStatus() || status.isDialActivationTriggerMode());
        assertTrue(status.isPartition1Armed() && status.isPartition6Armed());
        assertFalse(status.isPartition2Armed() || status.isPartition5Armed());
        assertTrue(status.isPgmOn1() && status.isPgmOn2() && status.isPgmOn8());
        assertFalse(status.isPgmOn3() || status.isPgmOn7());
    }

    @Test
    void decodesContactIdEventReadingDigitTenAsZero() {
        // After length 13 and type C1, byte 41 is the communication mean and each following byte
        // holds one digit. 01 02 03 04 gives account "1234", and 01 08 gives contact id "18". 01
        // 01 03 0A gives event "1130", with 0A read as 0. 00 01 gives partition "01", 00 01 05
        // gives auxiliary "015", and 2F is the CRC.
        ContactIdEvent event = (ContactIdEvent) parse("0213C1410102030401080101030A00010001052F");

        assertEquals(CommunicationMean.GPRS, event.getCommunicationMean());
        assertEquals("1234", event.getAccount());
        assertEquals("18", event.getContactId());
        assertEquals("1130", event.getEvent());
        assertEquals("01", event.getPartition());
        assertEquals("015", event.getAuxiliary());
    }

    @Test
    void decodesTheOtherPanelFrames() {
        // A lone F7 byte, with no STX, length or CRC, maps to the shared KeepAlive instance.
        assertSame(KeepAlive.getInstance(), parse("F7"));
        assertTrue(((ArmDisarmPartitionResponse) parse("0206AF92008090")).isStatus());
        assertTrue(((PGMControlResponse) parse("0207AF97000080A1")).isStatus());
        assertTrue(((LoginResponse) parse("0205AF91803C")).isLogged());

        // Unlike the C1 event, the account here is packed two digits per byte, so 12 34 gives
        // "1234". Byte 40 is Ethernet, AB CD EF is the MAC and 16 is the CRC.
        ConnectionRequest request = (ConnectionRequest) parse("0209C0401234ABCDEF16");
        assertEquals(CommunicationMean.ETHERNET, request.getCommunicationMean());
        assertEquals("1234", request.getAccount());
        assertEquals("ABCDEF", request.getMac());

        // The programmer type AC returns the whole frame, STX and CRC included.
        assertArrayEquals(Utils.hexToByteArray("0205AC0102E7"), ((VettiProgrammerData) parse("0205AC0102E7")).getBytes());
        assertInstanceOf(VettiProgrammerData.class, parse("0205AF99001D"));
    }

    @Test
    void buildsServerFrames() {
        // Every AF frame built by the server puts FF just before the CRC. 1234 is packed as 12 34.
        assertEquals("0207AF111234FF47", Utils.toHexString(new Login("1234").getBytes()));
        assertEquals("0205AF14FFB1", Utils.toHexString(StatusRequest.getInstance().getBytes()));
        assertEquals("0206AF1203FFDE", Utils.toHexString(new ArmDisarmPartition((byte) 0x03).getBytes()));
        // The second argument is written first: (2, 1) becomes 01 02.
        assertEquals("0207AF170102FFAB", Utils.toHexString(new PGMControlRequest((byte) 2, (byte) 1).getBytes()));
        // For both C0 and C1 replies, 80 means success and 81 means error.
        assertEquals("0204C080CF", Utils.toHexString(ConnectionResponse.getInstanceOk().getBytes()));
        assertEquals("0204C081C8", Utils.toHexString(ConnectionResponse.getInstanceError().getBytes()));
        assertEquals("0204C180DA", Utils.toHexString(ContactIdEventReseponse.getInstanceOk().getBytes()));
        assertEquals("0204C181DD", Utils.toHexString(ContactIdEventReseponse.getInstanceError().getBytes()));
        assertEquals("FE", Utils.toHexString(KeepAliveResponse.getInstance().getBytes()));
    }

    @Test
    void rejectsBadFrames() {
        // The length says nine bytes follow STX, but only seven do.
        assertThrows(PackageSizeIncomplete.class, () -> parse("0209AF9480028121"));
        assertEquals("Invalid STX", assertThrows(IllegalArgumentException.class, () -> parse("0309AF9480028121836F")).getMessage());
        // The message gives the whole frame, then the CRC found, then the CRC expected.
        InvalidCRCException crc = assertThrows(InvalidCRCException.class, () -> parse("0209AF94800281218300"));
        assertEquals("Invalid CRC: 0209AF94800281218300 Current: 00 Expected: 6F", crc.getMessage());
        // The mean byte 50 matches no CommunicationMean.
        assertEquals("Invalid communication mean code",
                assertThrows(IllegalArgumentException.class, () -> parse("0209C0501234ABCDEF88")).getMessage());
    }
}
