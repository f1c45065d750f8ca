/*
 * Splits a packet that carries several application-layer messages into parsed objects. Parsing
 * starts after the outer command, at hex character 8. Each loop reads a length prefix, cuts out
 * that many bytes, and hands the slice to the command type named by its first four characters.
 * Slices with an unknown type, and slices that fail to parse, are dropped.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

import java.util.LinkedList;
import java.util.List;

public class EncapsulatedPackets extends ApplicationLayer {
	List<ApplicationLayer> applicantionLayers = new LinkedList<>();

	/**
	 * When the first byte has its top bit set, the prefix is two bytes with that bit cleared:
	 * "8105" becomes "0105", a length of 261. Otherwise the prefix is one byte: "05" means 5. At
	 * least four characters must remain.
	 */
	private static String getBytesToFollow(String data) {
		byte[] b = Utils.hexToByteArray(data.substring(0, 4));
		String str = data.substring(0, 2);

		if (b[0] < 0) {
			b[0] = PowerSeries.unSetBit(b[0], 7);
			str = Utils.toHexString(b);
		}

		return str;
	}

	public EncapsulatedPackets(InternalPacket internalPacket) throws Exception {
		super(internalPacket);

		String data = internalPacket.getData().substring(8, internalPacket.getData().length());

		while (data.length() > 0) {
			String bytesToFollow = getBytesToFollow(data);

			String appLayer = data.substring(bytesToFollow.length(),
					bytesToFollow.length() + (Integer.parseInt(bytesToFollow, 16) * 2));

			// Data is consumed from the front until none is left; a length larger than the
			// remaining data throws out of the constructor.
			data = data.substring(bytesToFollow.length() + (Integer.parseInt(bytesToFollow, 16) * 2), data.length());

			try {
				// An exception from one sub-message is swallowed, so the remaining sub-messages
				// are still parsed.
				this.createApplicationLayer(new InternalPacket(appLayer));
			} catch (Exception e) {
			}
		}

	}

	private void createApplicationLayer(InternalPacket internalPacket) throws Exception {
		PowerSeriesCommandType type = PowerSeriesCommandType.getType(internalPacket.getData().substring(0, 4));
		// Four random characters are prepended so that the sub-message's command lands at
		// characters 4 to 8, where ApplicationLayer reads it.
		InternalPacket internalPacketNew = new InternalPacket(Utils.generateRandomString(4) + internalPacket.getData());

		if (type != null) {
			applicantionLayers.add(type.createInstance(internalPacketNew));
		}
	}

	public Integer getType() {
		return PowerSeriesCommandType.ENCAPSULATED_COMMAND.getType();
	}

	public List<ApplicationLayer> getApplicantionLayers() {
		return applicantionLayers;
	}

}
