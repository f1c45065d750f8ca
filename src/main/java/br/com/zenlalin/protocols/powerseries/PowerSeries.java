/*
 * Turns a raw hex packet into a TransportLayer. The constructor takes any text before the first
 * "7E" as a hex-encoded IMEI, cuts the frame between that "7E" and the last "7F", undoes byte
 * escaping with replacePackage, and picks a decryption key. handleDecryption then reads the length
 * field, trims the payload and CRC, and builds the layer. The imei and bytesToFollow fields are
 * filled during construction and only read afterwards.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class PowerSeries {

	private static final int BYTE_SIZE = 2;
	private static final int CRC = 4;
	private static final int DATA_LINK_START = 2;

	private final TransportLayer transportLayer;
	private String bytesToFollow;
	private String imei;

	public PowerSeries(final Packet packet) throws Exception {
		final String data = packet.getData();
		final int startOfPackage = packet.getData().indexOf("7E");
		final int endOfPackage = packet.getData().lastIndexOf("7F");
		InternalPacket internalPacket = new InternalPacket(data);
		internalPacket.setPartiallyEncrypted(packet.isPartiallyEncrypted());

		// With no prefix before "7E", imei stays null.
		if (startOfPackage > 0)
			imei = new String(Utils.hexToByteArray(data.substring(0, startOfPackage)));

		final String finalData = replacePackage(data.substring(
			(startOfPackage + DATA_LINK_START),
			endOfPackage
		));

		// A length that is a multiple of 32 hex characters is whole 16-byte blocks. In that case,
		// or for a partially encrypted packet, the key is attached; otherwise no key is set here
		// and handleDecryption can take the plain path.
		if ((finalData.length() % 32 == 0) || packet.isPartiallyEncrypted())
			internalPacket.setDecryptionKey(packet.getDecryptionKey());

		transportLayer = handleDecryption(internalPacket, finalData);
	}

	/**
	 * It clears the bit at the given position.
	 *
	 * @param  value    the byte.
	 * @param  position the bit position to be cleared.
	 * @return          The byte with that bit cleared.
	 */
	public static byte unSetBit(byte value, int position) {
		// Example: 0x81 with position 7 becomes 0x01.
		value &= ~(1 << position);
		return value;
	}

	/**
	 * It identifies the number of bytes to follow.
	 *
	 * @param  data The packet to be read.
	 * @return      The number of bytes to follow.
	 */
	private static String getBytesToFollow(final String data) {
		byte[] bytes = Utils.hexToByteArray(data.substring(0, CRC));
		String bytesToFollowHex = data.substring(0, 2);
		// A negative first byte means its top bit is set, which marks a two-byte length field.
		// That bit is cleared and both bytes are returned, so "8102" yields the hex of 0x01 0x02
		// (258), while "08..." yields just "08". Data shorter than four characters throws.
		if (bytes[0] < 0) {
			bytes[0] = unSetBit(bytes[0], 7);
			bytesToFollowHex = Utils.toHexString(bytes);
		}

		return bytesToFollowHex;
	}

	private TransportLayer handleDecryption(InternalPacket internalPacket, String data) throws Exception {
		// The payload runs from just after the length field for value times two characters, minus
		// the four-character CRC; for example, "08" gives characters 2 to 14, twelve characters of
		// payload. With a key and partial encryption nothing is decrypted here and only the key is
		// handed on. With a key and full encryption the whole frame is decrypted first. With no
		// key the frame is parsed as is.
		if (!StringUtils.isBlank(internalPacket.getDecryptionKey()))
			if (internalPacket.isPartiallyEncrypted()) {
				bytesToFollow = getBytesToFollow(data);
				internalPacket = new InternalPacket(
						data.substring(
							bytesToFollow.length(),
							(bytesToFollow.length()
									+ Integer.parseInt(bytesToFollow.trim(), 16) * 2
								 	- CRC))
						, internalPacket.getDecryptionKey());
			} else {
				data = Utils.getDecryptedData(data, internalPacket.getDecryptionKey());
				bytesToFollow = getBytesToFollow(data);
				internalPacket = new InternalPacket(
						data.substring(
							bytesToFollow.length(),
							(bytesToFollow.length()
								+ Integer.parseInt(bytesToFollow.trim(), 16) * 2
								- CRC))
						, internalPacket.getDecryptionKey());
			}
		else {
			bytesToFollow = getBytesToFollow(data);
			internalPacket = new InternalPacket(data.substring(
					bytesToFollow.length(),
					(bytesToFollow.length()
						+ Integer.parseInt(bytesToFollow.trim(), 16) * 2
						- CRC))
				);
		}
		// A length of 4 covers only the two sequence bytes and the CRC, so no command follows and
		// a transport-only layer is built.
		if ("04".equals(bytesToFollow)) {
			final String sequence = internalPacket.getData().substring(0,2);
			final String remoteSequence = internalPacket.getData().substring(2,4);
			return new TransportLayer(sequence, remoteSequence);
		}
		return new TransportLayer(internalPacket);
	}

	/**
	 * It gets the packet and replaces the bytes that are sequences 7d examples: 7D01 to 7E where the 7E and 7F are from the hexadecimal
	 * table.
	 *
	 * @param transportLayer the packet.
	 * @return               the packet.
	 */
	public static String replacePackage(String transportLayer) {
		// An odd trailing character is dropped by the integer division.
		final String[] pairs = new String[transportLayer.length() / BYTE_SIZE];
	    for (int i = 0; i < pairs.length; i++)
	        pairs[i] = transportLayer.substring(i * BYTE_SIZE, i * BYTE_SIZE + BYTE_SIZE);

		// Joining bytes with "-" makes each pattern match only on byte boundaries, so "A7D01B",
		// read as A7 D0 1B, is left alone.
		final StringBuilder builder = new StringBuilder();
		for (final String s : pairs)
			builder.append(s + "-");
		String transportCopy = builder.toString();
		transportCopy = transportCopy.replaceAll("7D-01", "7E");
		transportCopy = transportCopy.replaceAll("7D-02", "7F");
		// "7D-00" is replaced last so that a decoded 7D followed by a 01 or 02 byte is not decoded
		// again: "7D-00-01-" becomes "7D01", not "7E". The patterns match upper-case hex only.
		transportCopy = transportCopy.replaceAll("7D-00", "7D");
		transportCopy = transportCopy.replaceAll("-", "");
		return transportCopy;
	}

	public TransportLayer getTransportLayer() {
		return transportLayer;
	}

	public String getBytesToFollow() {
		return bytesToFollow;
	}

	public String getImei() {
		return imei;
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this, false);
	}

	@Override
	public boolean equals(Object object) {
		return EqualsBuilder.reflectionEquals(this, object);
	}

}
