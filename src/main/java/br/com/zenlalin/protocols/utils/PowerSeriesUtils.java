/*
 * Builds the byte frames for outgoing PowerSeries commands and wraps packet parsing. Each public
 * factory creates one command object from the caller's sequence values and passes it to
 * getCommandBytes. That method calls the encrypted getData form when the encryption key is not
 * blank, and the plain form otherwise. When the account is not blank, it puts the account bytes in
 * front of the frame. Shorter overloads pass null for a missing key or account, and
 * getCommandBytes treats null the same as blank.
 */
package br.com.zenlalin.protocols.utils;

import br.com.zenlalin.protocols.powerseries.AckCommand;
import br.com.zenlalin.protocols.powerseries.ArmPartitionControlCommand;
import br.com.zenlalin.protocols.powerseries.DataLinkLayerResponse;
import br.com.zenlalin.protocols.powerseries.DisarmPartitionControlCommand;
import br.com.zenlalin.protocols.powerseries.LowAckCommand;
import br.com.zenlalin.protocols.powerseries.OpenSessionCommand;
import br.com.zenlalin.protocols.powerseries.Packet;
import br.com.zenlalin.protocols.powerseries.PartitionStatusCommandRequest;
import br.com.zenlalin.protocols.powerseries.PowerSeries;
import br.com.zenlalin.protocols.powerseries.RequestAccessCommand;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class PowerSeriesUtils {
	/**
	 * Any exception from the PowerSeries constructor reaches the caller unchanged.
	 */
	public static PowerSeries parse(Packet packet) throws Exception {
		return new PowerSeries(packet);
	}

	public static byte[] getOpenSessionCommand(String remoteSequenceNumber, String sequenceNumber, String appSequence)
			throws Exception {
		return getOpenSessionCommand(remoteSequenceNumber, sequenceNumber, appSequence, null);
	}

	/**
	 * Passes a null key, so the open-session frame is always built with plain getData, whatever
	 * account is given.
	 */
	public static byte[] getOpenSessionCommand(String remoteSequenceNumber, String sequenceNumber, String appSequence,
			String account) throws Exception {
		return getCommandBytes(new OpenSessionCommand(remoteSequenceNumber, sequenceNumber, appSequence), null, account);
	}

	public static byte[] getAckCommand(String remoteSequenceNumber, String sequenceNumber, String appSequence)
			throws Exception {
		return getAckCommand(remoteSequenceNumber, sequenceNumber, appSequence, null);
	}

	public static byte[] getAckCommand(String remoteSequenceNumber, String sequenceNumber, String appSequence,
			String encryptionKey) throws Exception {
		return getAckCommand(remoteSequenceNumber, sequenceNumber, appSequence, encryptionKey, null);
	}

	public static byte[] getAckCommand(String remoteSequenceNumber, String sequenceNumber, String appSequence,
			String encryptionKey, String account) throws Exception {
		// ACK and NAK share the private builder below and differ only in the status string: "00"
		// here and "11" in getNAKCommand.
		return getAckCommand(remoteSequenceNumber, sequenceNumber, appSequence, "00", encryptionKey, account);
	}

	public static byte[] getNAKCommand(String remoteSequenceNumber, String sequenceNumber, String appSequence)
			throws Exception {
		return getNAKCommand(remoteSequenceNumber, sequenceNumber, appSequence, null);
	}

	public static byte[] getNAKCommand(String remoteSequenceNumber, String sequenceNumber, String appSequence,
			String encryptionKey) throws Exception {
		return getNAKCommand(remoteSequenceNumber, sequenceNumber, appSequence, encryptionKey, null);
	}

	public static byte[] getNAKCommand(String remoteSequenceNumber, String sequenceNumber, String appSequence,
			String encryptionKey, String account) throws Exception {
		return getAckCommand(remoteSequenceNumber, sequenceNumber, appSequence, "11", encryptionKey, account);
	}

	private static byte[] getAckCommand(String remoteSequenceNumber, String sequenceNumber, String appSequence,
			String status, String encryptionKey, String account) throws Exception {
		// AckCommand takes status before appSequence, which is the reverse of this method's
		// parameter order, so keep the two arguments in this order when editing.
		return getCommandBytes(new AckCommand(remoteSequenceNumber, sequenceNumber, status, appSequence), encryptionKey,
				account);
	}

	public static byte[] getLowAckCommand(String remoteSequenceNumber, String sequenceNumber, String encryptionKey)
			throws Exception {
		// The low ack has no app sequence and never gets an account prefix, but it is encrypted
		// when the key is not blank.
		return getCommandBytes(new LowAckCommand(remoteSequenceNumber, sequenceNumber), encryptionKey, null);
	}

	public static byte[] getRequestAccessCommand(String remoteSequenceNumber, String sequenceNumber,
			String appSequence, String encryptionKey, String serverKey, String initKey) throws Exception {
		return getRequestAccessCommand(remoteSequenceNumber, sequenceNumber, appSequence, encryptionKey, serverKey,
				initKey, null);
	}

	public static byte[] getRequestAccessCommand(String remoteSequenceNumber, String sequenceNumber,
			String appSequence, String encryptionKey, String serverKey, String initKey, String account)
			throws Exception {
		// The fourth constructor argument is a new 32-character random string on each call, so two
		// calls with the same inputs give different frames.
		return getCommandBytes(new RequestAccessCommand(remoteSequenceNumber, sequenceNumber, appSequence,
				Utils.generateRandomString(32), serverKey, initKey), encryptionKey, account);
	}

	public static byte[] getPartitionStatusCommandRequest(String remoteSequenceNumber, String sequenceNumber,
			String appSequence, String encryptionKey) throws Exception {
		return getPartitionStatusCommandRequest(remoteSequenceNumber, sequenceNumber, appSequence, encryptionKey, null);
	}

	public static byte[] getPartitionStatusCommandRequest(String remoteSequenceNumber, String sequenceNumber,
			String appSequence, String encryptionKey, String account) throws Exception {
		return getCommandBytes(new PartitionStatusCommandRequest(remoteSequenceNumber, sequenceNumber, appSequence),
				encryptionKey, account);
	}

	public static byte[] getArmPartitionControlCommand(String remoteSequenceNumber, String sequenceNumber,
			String appSequence, String encryptionKey, String partition, String password, String account)
			throws Exception {
		return getCommandBytes(new ArmPartitionControlCommand(remoteSequenceNumber, sequenceNumber, appSequence,
				partition, password), encryptionKey, account);
	}

	/**
	 * Same as the overload above, but with no account prefix.
	 */
	public static byte[] getArmPartitionControlCommand(String remoteSequenceNumber, String sequenceNumber,
			String appSequence, String encryptionKey, String partition, String password) throws Exception {
		return getCommandBytes(new ArmPartitionControlCommand(remoteSequenceNumber, sequenceNumber, appSequence,
				partition, password), encryptionKey, null);
	}

	public static byte[] getDisarmPartitionControlCommand(String remoteSequenceNumber, String sequenceNumber,
			String appSequence, String encryptionKey, String partition, String password, String account)
			throws Exception {
		return getCommandBytes(new DisarmPartitionControlCommand(remoteSequenceNumber, sequenceNumber, appSequence,
				partition, password), encryptionKey, account);
	}

	public static byte[] getDisarmPartitionControlCommand(String remoteSequenceNumber, String sequenceNumber,
			String appSequence, String encryptionKey, String partition, String password) throws Exception {
		return getCommandBytes(new DisarmPartitionControlCommand(remoteSequenceNumber, sequenceNumber, appSequence,
				partition, password), encryptionKey, null);
	}

	/**
	 * Picks one of four frame layouts: plain or encrypted body, each with or without the account
	 * bytes in front. StringUtils.isNotBlank counts null, "" and whitespace-only text as absent.
	 */
	private static byte[] getCommandBytes(DataLinkLayerResponse dataLinkLayer, String encryptionKey, String account)
			throws Exception {
		if (StringUtils.isNotBlank(encryptionKey)) {
			if (StringUtils.isNotBlank(account)) {
				// The account is converted with Utils.hexToByteArray and sits in front of the
				// body, outside whatever getData(encryptionKey) produces.
				byte[] accountByte = Utils.hexToByteArray(account);
				return ArrayUtils.addAll(accountByte, dataLinkLayer.getData(encryptionKey));
			}
			return dataLinkLayer.getData(encryptionKey);
		} else {
			if (StringUtils.isNotBlank(account)) {
				byte[] accountByte = Utils.hexToByteArray(account);
				return ArrayUtils.addAll(accountByte, dataLinkLayer.getData());
			}
			return dataLinkLayer.getData();
		}
	}

	/**
	 * Repeats the first 8 characters of string times times. For example, ("0123456789", 2) gives
	 * "0123456701234567", and times of 0 or less gives "".
	 */
	public static String replicate(String string, int times) {
		StringBuilder result = new StringBuilder();

		for (int i = 0; i < times; i++) {
			// A string shorter than 8 characters makes substring throw
			// StringIndexOutOfBoundsException.
			result.append(string.substring(0, 8));
		}

		return result.toString();
	}

}
