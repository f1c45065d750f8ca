/*
 * Turns one raw frame received from the panel into a PanelCommand. parse tests the keep-alive byte
 * first, then the length byte, the STX start byte and the CRC-8, and only then dispatches on the
 * frame type at byte 2 and, for command frames, the reply code at byte 3. The private helpers
 * decode fixed offsets into the result objects, some by slicing a hex string of the frame. No
 * state is kept between calls, but parseContactIdEvent rewrites bytes of the caller's array.
 */
package br.com.zenlalin.protocols.vetti;

import br.com.zenlalin.protocols.exceptions.PackageSizeIncomplete;
import br.com.zenlalin.protocols.utils.Utils;
import br.com.zenlalin.protocols.utils.crc.Crc8;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;
import br.com.zenlalin.protocols.utils.crc.InvalidCRCException;
import br.com.zenlalin.protocols.vetti.data.VettiProgrammerData;

public class CommandParser {

	public static final byte STX = 0x02;

	public static final byte NULL = (byte) 0xff;

	public static final byte FRAME_EVENT = (byte) 0xc1;

	public static final byte FRAME_COMMAND = (byte) 0xaf;

	public static final byte FRAME_START_CONNECTION = (byte) 0xc0;

	public static final byte STATUS_OK = (byte) 0x80;

	public static final byte STATUS_ERROR = (byte) 0x81;

	/**
	 * These are reply codes read from byte 3 of FRAME_COMMAND frames; a code not listed here is
	 * passed on as VettiProgrammerData.
	 */
	public static final byte ARM_DISARM_PARTITION_RESPONSE = (byte) 0x92;
	public static final byte PGM_CONTROL_RESPONSE = (byte) 0x97;

	private static final byte STATUS_RESPONSE = (byte) 0x94;
	private static final byte LOGIN_RESPONSE = (byte) 0x91;
	/**
	 * Matched against byte 0 before any other check, so a keep-alive needs no length, STX or CRC.
	 */
	private static final byte KEEP_ALIVE = (byte) 0xf7;
	private static final byte FRAME_PROGRAMMER = (byte) 0xac;

	/**
	 * Throws PackageSizeIncomplete on a length mismatch, InvalidCRCException on a bad checksum,
	 * and IllegalArgumentException on a bad STX, an unknown frame type or an unknown communication
	 * mean.
	 */
	public PanelCommand parse(byte[] bytes) {
		PanelCommand command = null;
		if (bytes[0] == KEEP_ALIVE)
			return KeepAlive.getInstance();
		// The length byte counts every byte after STX, so a 7-byte frame carries 6; it is read as
		// signed, so a value above 0x7f is negative and fails this check.
		int lenght = bytes[1];
		if (lenght != bytes.length - 1)
			throw new PackageSizeIncomplete();
		if (bytes[0] != STX)
			throw new IllegalArgumentException("Invalid STX");
		checkCrc(bytes);
		switch (bytes[2]) {
		case FRAME_COMMAND:
			switch (bytes[3]) {
			case ARM_DISARM_PARTITION_RESPONSE:
				// Each reply keeps its status at a different index: byte 5 here, byte 6 for PGM
				// control, and byte 4 for login and status.
				command = new ArmDisarmPartitionResponse(bytes[5] == STATUS_OK);
				break;
			case PGM_CONTROL_RESPONSE:
				command = new PGMControlResponse(bytes[6] == STATUS_OK);
				break;
			case STATUS_RESPONSE:
				command = parseStatusResponse(bytes);
				break;
			case LOGIN_RESPONSE:
				command = new LoginResponse(bytes[4] == STATUS_OK);
				break;
			default:
				// unknown command responses are handed over as programmer data
				command = new VettiProgrammerData(bytes);
				break;
			}
			break;
		case FRAME_START_CONNECTION:
			command = parseAccessResquest(bytes);
			break;
		case FRAME_EVENT:
			command = parseContactIdEvent(bytes);
			break;
		case FRAME_PROGRAMMER:
			command = new VettiProgrammerData(bytes);
			break;
		default:
			throw new IllegalArgumentException("Invalid packet");
		}
		return command;
	}

	/**
	 * Slices the frame's hex text; with two hex digits per byte, characters 8 to 11 are bytes 4
	 * and 5 (account) and characters 12 to 17 are bytes 6 to 8 (MAC).
	 */
	private ConnectionRequest parseAccessResquest(byte[] bytes) {
		String hexString = Utils.toHexString(bytes);
		ConnectionRequest connectionRequest = new ConnectionRequest();
		connectionRequest
				.setCommunicationMean(CommunicationMean.getByCode(bytes[3]));
		connectionRequest.setAccount(hexString.substring(8, 12));
		connectionRequest.setMac(hexString.substring(12, 18));
		return connectionRequest;
	}

	private StatusResponse parseStatusResponse(byte[] bytes) {
		StatusResponse statusResponse = new StatusResponse();
		statusResponse.setStatus(bytes[4] == STATUS_OK);
		// A code matching none of the three models falls back to UNKNOWN_VETTI_MODULE instead of
		// failing.
		if (bytes[5] == PanelModel.SMARTALARM_M.getCode()) {
			statusResponse.setModel(PanelModel.SMARTALARM_M);
		} else if (bytes[5] == PanelModel.SMARTALARM_ME.getCode()) {
			statusResponse.setModel(PanelModel.SMARTALARM_ME);
		} else if (bytes[5] == PanelModel.SMARTALARM_MONITORED.getCode()) {
			statusResponse.setModel(PanelModel.SMARTALARM_MONITORED);
		} else {
			statusResponse.setModel(PanelModel.UNKNOWN_VETTI_MODULE);
		}

		byte cnt = bytes[6];
		statusResponse.setSirenStatus(Utils.isBitSet(cnt, 7));
		statusResponse.setSensorOpeningStatus(Utils.isBitSet(cnt, 6));
		statusResponse.setSensorBatteryLow(Utils.isBitSet(cnt, 5));
		statusResponse.setSilentPanicMode(Utils.isBitSet(cnt, 4));
		statusResponse.setSirenPanicTriggeredMode(Utils.isBitSet(cnt, 3));
		statusResponse.setDialActivationTriggerMode(Utils.isBitSet(cnt, 2));
		statusResponse.setSirenActivationTriggerMode(Utils.isBitSet(cnt, 1));
		statusResponse.setPanelArmed(Utils.isBitSet(cnt, 0));
		byte par = bytes[7];
		statusResponse.setPartition6Armed(Utils.isBitSet(par, 5));
		statusResponse.setPartition5Armed(Utils.isBitSet(par, 4));
		statusResponse.setPartition4Armed(Utils.isBitSet(par, 3));
		statusResponse.setPartition3Armed(Utils.isBitSet(par, 2));
		statusResponse.setPartition2Armed(Utils.isBitSet(par, 1));
		statusResponse.setPartition1Armed(Utils.isBitSet(par, 0));

		byte pgm = bytes[8];
		statusResponse.setPgmOn8(Utils.isBitSet(pgm, 7));
		statusResponse.setPgmOn7(Utils.isBitSet(pgm, 6));
		statusResponse.setPgmOn6(Utils.isBitSet(pgm, 5));
		statusResponse.setPgmOn5(Utils.isBitSet(pgm, 4));
		statusResponse.setPgmOn4(Utils.isBitSet(pgm, 3));
		statusResponse.setPgmOn3(Utils.isBitSet(pgm, 2));
		statusResponse.setPgmOn2(Utils.isBitSet(pgm, 1));
		statusResponse.setPgmOn1(Utils.isBitSet(pgm, 0));
		return statusResponse;
	}

	private ContactIdEvent parseContactIdEvent(byte[] bytes) {
		// Runs before the hex conversion, so each 0x0a among bytes 4 to 18 shows as 0x00 in the
		// string; it writes into the caller's array, and a frame under 19 bytes throws
		// ArrayIndexOutOfBoundsException.
		prepareData(bytes, 4, 19);
		String hexString = Utils.toLowHexString(bytes);
		ContactIdEvent contactIdEvent = new ContactIdEvent();
		contactIdEvent.setCommunicationMean(CommunicationMean
				.getByCode(bytes[3]));
		// Fields are cut by character position in the hex text: account 4–7, contact id 8–9, event
		// 10–13, partition 14–15, auxiliary 16–18.
		contactIdEvent.setAccount(hexString.substring(4, 8));
		contactIdEvent.setContactId(hexString.substring(8, 10));
		contactIdEvent.setEvent(hexString.substring(10, 14));
		contactIdEvent.setPartition(hexString.substring(14, 16));
		contactIdEvent.setAuxiliary(hexString.substring(16, 19));
		return contactIdEvent;
	}

	private void prepareData(byte[] bytes, int ini, int end) {
		for (int i = ini; i < end; i++) {
			if (bytes[i] == 0x0a)
				bytes[i] = 0x00;
		}

	}

	/**
	 * bytes[1] also indexes the checksum, which is the last byte, because parse has already made
	 * it equal bytes.length - 1; the range matches the outgoing constructors, for example 1 and 5
	 * for a 7-byte frame.
	 */
	private void checkCrc(byte[] bytes) {
		byte length = bytes[1];
		byte crc = bytes[length];
		byte expectedCrc = (byte) CrcHelper.check(Crc8.Crc8, bytes, 1,
				length - 1);
		if (crc != expectedCrc)
			throw new InvalidCRCException(bytes, expectedCrc, crc);
	}
}
