/*
 * Decodes hand-written PowerSeries frames into transport and application layers through
 * PowerSeriesUtils.parse. It also builds frames with the PowerSeriesUtils command methods and
 * compares their exact bytes, then decodes built frames back, both in clear and encrypted with
 * KEY. The length byte counts every byte from the sequence through the CRC, before escaping.
 */
package br.com.zenlalin.protocols.powerseries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.zenlalin.protocols.utils.PowerSeriesUtils;
import br.com.zenlalin.protocols.utils.Utils;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Frames are written out by hand: 7E, length, sequence, remote sequence, application data,
 * CRC-16/CCITT-FALSE, 7F.
 */
class PowerSeriesTest {

    private static final String KEY = "00112233445566778899AABBCCDDEEFF";

    private static TransportLayer decode(String hex) throws Exception {
        return PowerSeriesUtils.parse(new Packet(Utils.hexToByteArray(hex))).getTransportLayer();
    }

    private static ApplicationLayer decodeApplication(String hex) throws Exception {
        return decode(hex).getApplicationLayer();
    }

    @Test
    void decodesTransportImeiAndAckWithLetterCode() throws Exception {
        // The bytes 3335 come before the 7E, and getImei returns only "35".
        PowerSeries powerSeries = PowerSeriesUtils.parse(new Packet(Utils.hexToByteArray("33357E0801020502031A574D7F")));
        assertEquals("35", powerSeries.getImei());
        assertEquals("01", powerSeries.getTransportLayer().getSequenceNumber());
        assertEquals("02", powerSeries.getTransportLayer().getRemoteSequenceNumber());

        Ack ack = (Ack) powerSeries.getTransportLayer().getApplicationLayer();
        assertEquals(PowerSeriesCommandType.ACK.getType(), ack.getType());
        assertEquals("03", ack.getAppSequence());
        // Length 08 covers 01 02 05 02 03 1A 57 4D, and response code 1A is read as the
        // no-troubles ack response.
        assertEquals("1A", ack.getResponseCode());
        assertEquals(PowerSeriesAckResponse.NO_TROUBLES_PRESENT_FOR_REQUESTED_TYPE, ack.getAckResponse());
    }

    @Test
    void decodesEachCommandType() throws Exception {
        // After sequence 0A and remote sequence 0B come 060A, app sequence 05, data AABB and CRC
        // F200.
        OpenSession openSession = (OpenSession) decodeApplication("7E090A0B060A05AABBF2007F");
        assertEquals("05", openSession.getAppSequence());
        assertEquals("AABB", openSession.getData());

        // Both frames carry just two bytes of app data, 0600 and 0900.
        assertInstanceOf(KeepAlive.class, decodeApplication("7E060506060078CA7F"));
        assertInstanceOf(ArmPartitionControl.class, decodeApplication("7E060506090068F47F"));

        // After 0501 come the received command 0345 and the error byte 0B.
        CommandError error = (CommandError) decodeApplication("7E090506050103450BD3907F");
        assertEquals("0345", error.getReceivedCommand());
        assertEquals(PowerSeriesErrorType.POWER_UP_SHUNT_IN_EFFECT, error.getError());

        // Length 04 holds only the two sequence bytes and the CRC, so there is no application data
        // and the layer decodes as LowAck.
        TransportLayer lowAck = decode("7E0405068F6F7F");
        assertEquals("05", lowAck.getSequenceNumber());
        assertEquals("06", lowAck.getRemoteSequenceNumber());
        assertInstanceOf(LowAck.class, lowAck.getApplicationLayer());

        // Each inner packet follows its byte count: 02 then 0600, the keep-alive bytes, and 04
        // then 0502031A, the ack bytes of the first test.
        List<ApplicationLayer> packets = ((EncapsulatedPackets) decodeApplication("7E0E05060623020600040502031A39E77F"))
                .getApplicantionLayers();
        assertEquals(2, packets.size());
        assertInstanceOf(KeepAlive.class, packets.get(0));
        assertEquals(PowerSeriesAckResponse.NO_TROUBLES_PRESENT_FOR_REQUESTED_TYPE, ((Ack) packets.get(1)).getAckResponse());
    }

    @Test
    void decodesPartitionStatusWithOneAndWithTwoStatusBytes() throws Exception {
        // mask 03 enables partitions 1 and 2, one status byte each: 02 (not armed), 01 (armed)
        List<Partition> partitions = ((PartitionsStatus) decodeApplication("7E0D010208120103010201010039677F")).getPartitions();
        // Eight entries come back even though the mask enables only two.
        assertEquals(8, partitions.size());
        assertTrue(partitions.get(0).isEnabled() && !partitions.get(0).isArmed());
        assertTrue(partitions.get(1).isEnabled() && partitions.get(1).isArmed());
        assertFalse(partitions.get(2).isEnabled());

        // mask 05 enables partitions 1 and 3, two status bytes each: 0101 (armed, in alarm), 0000
        partitions = ((PartitionsStatus) decodeApplication("7E0D05060812010502010100000ECB7F")).getPartitions();
        assertTrue(partitions.get(0).isArmed() && partitions.get(0).isInAlarm());
        assertFalse(partitions.get(1).isEnabled());
        assertTrue(partitions.get(2).isEnabled() && !partitions.get(2).isArmed() && !partitions.get(2).isInAlarm());
    }

    @Test
    void buildsFramesWithLengthCrcAndEscaping() throws Exception {
        // The arguments ("02", "01", ...) come out as 01 then 02, so the second argument fills the
        // sequence byte and the first the remote one.
        assertEquals("7E150102060A0302032E0411021102000200000101D6F87F",
                Utils.toHexString(PowerSeriesUtils.getOpenSessionCommand("02", "01", "03")));
        // app sequence 7E is escaped as 7D01
        assertEquals("7E08010205027D01009A337F", Utils.toHexString(PowerSeriesUtils.getAckCommand("02", "01", "7E")));
        assertEquals("7E0801020502030B555D7F", Utils.toHexString(PowerSeriesUtils.getNAKCommand("02", "01", "03")));
        // With no application data the frame holds only 01 02 and CRC 032F, so the length is 04.
        assertEquals("7E040102032F7F", Utils.toHexString(PowerSeriesUtils.getLowAckCommand("02", "01", null)));
        assertEquals("7E0B0102080003081201FF86467F",
                Utils.toHexString(PowerSeriesUtils.getPartitionStatusCommandRequest("02", "01", "03", null)));
        assertEquals("7E0A010209000301010227A77F",
                Utils.toHexString(PowerSeriesUtils.getArmPartitionControlCommand("02", "01", "03", null, "1", "")));
        // A four-digit code adds the two bytes 12 34: length 0A becomes 0C here, and 09 becomes 0B
        // for disarm.
        assertEquals("7E0C01020900030101021234B84E7F",
                Utils.toHexString(PowerSeriesUtils.getArmPartitionControlCommand("02", "01", "03", null, "1", "1234")));
        assertEquals("7E0B010209010301011234ACC47F",
                Utils.toHexString(PowerSeriesUtils.getDisarmPartitionControlCommand("02", "01", "03", null, "1", "1234")));
        // Disarm with an empty code sends no code bytes, while arm keeps its 02 byte with or
        // without a code.
        assertEquals("7E0901020901030101FF9E7F",
                Utils.toHexString(PowerSeriesUtils.getDisarmPartitionControlCommand("02", "01", "03", null, "1", "")));
    }

    @Test
    void builtFramesDecodeBackInClearAndEncryptedWithAccount() throws Exception {
        // Decoding undoes the 7D01 escape and gives back app sequence 7E.
        Ack clear = (Ack) decodeApplication(Utils.toHexString(PowerSeriesUtils.getAckCommand("02", "01", "7E")));
        assertEquals("7E", clear.getAppSequence());

        byte[] encrypted = PowerSeriesUtils.getAckCommand("02", "01", "03", KEY, "3335");
        // The account string passed last shows up in clear as the first bytes, before the 7E.
        assertEquals("33357E", Utils.toHexString(encrypted).substring(0, 6));
        // Decoding needs the same KEY; the third argument is false here and true for the
        // request-access frame.
        PowerSeries powerSeries = new PowerSeries(new Packet(encrypted, KEY, false));
        assertEquals("35", powerSeries.getImei());
        assertEquals("01", powerSeries.getTransportLayer().getSequenceNumber());
        assertEquals("02", powerSeries.getTransportLayer().getRemoteSequenceNumber());
        Ack ack = (Ack) powerSeries.getTransportLayer().getApplicationLayer();
        assertEquals("0502", ack.getCommand());
        assertEquals(PowerSeriesAckResponse.SUCCESS, ack.getAckResponse());
    }

    @Test
    void requestAccessCarriesTheServerKeyEncryptedWithTheInitKey() throws Exception {
        String serverKey = "0F1E2D3C4B5A69788796A5B4C3D2E1F0";
        byte[] frame = PowerSeriesUtils.getRequestAccessCommand("02", "01", "03", null, serverKey, KEY);

        RequestAccess requestAccess = (RequestAccess) new PowerSeries(new Packet(frame, KEY, true))
                .getTransportLayer().getApplicationLayer();
        assertEquals(serverKey, requestAccess.getServerKey());
        // getRandomBytes is a string of 32 characters.
        assertEquals(32, requestAccess.getRandomBytes().length());
    }
}
