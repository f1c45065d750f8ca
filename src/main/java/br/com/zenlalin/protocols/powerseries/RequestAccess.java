/*
 * Parses the panel's request access reply: 16 random bytes, held as 32 hex characters at offsets
 * 12 to 44, then an encrypted tail that is decrypted with the packet's key.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

public class RequestAccess extends ApplicationLayerWithAppSequence {

	private final String randomBytes;
	private final String serverKey;

	public RequestAccess(final InternalPacket internalPacket) throws Exception {
		super(internalPacket);
		randomBytes = internalPacket.getData().substring(12, 44);
		final String intercalatedStrings = Utils.getDecryptedData(
			internalPacket.getData().substring(44, internalPacket.getData().length()),
			internalPacket.getDecryptionKey());

		serverKey = separateIntercalatedStrings(intercalatedStrings);
	}

	@Override
	public Integer getType() {
		return PowerSeriesCommandType.REQUEST_ACCESS.getType();
	}

	/**
	 * The decrypted text alternates a random byte and a key byte, the layout
	 * RequestAccessCommand.intercalateStrings builds, so the second byte of each pair is kept:
	 * "AA11BB22" yields "1122".
	 */
	private String separateIntercalatedStrings(final String intercalatedString) {
		final StringBuilder serverKeySepareted = new StringBuilder();
		for (int i = 0; i < intercalatedString.length(); i+=4)
			serverKeySepareted.append(intercalatedString.substring(i + 2, i + 4));
		return serverKeySepareted.toString();
	}

	public String getRandomBytes() {
		return randomBytes;
	}

	public String getServerKey() {
		return serverKey;
	}

}
