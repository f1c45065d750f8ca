/*
 * Builds the outgoing request access command as bytes: a four-byte header, the random bytes in
 * clear, then the random bytes interleaved with the session key and encrypted with the init key.
 * The sequence numbers go to the superclass constructor, and getApplicationLayerData produces the
 * application part.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.EncryptUtils;
import br.com.zenlalin.protocols.utils.Utils;

import org.apache.commons.lang3.ArrayUtils;

public class RequestAccessCommand extends ApplicationLayerResponse {

    /**
     * Bytes 6 and 14 are 0x06 0x0E, the "060E" code that PowerSeriesCommandType maps to
     * REQUEST_ACCESS.
     */
    private static final int COMMAND_BYTE_01 = 6;
    private static final int COMMAND_BYTE_02 = 14;
    private static final int DATA_SIZE = 48;
    private static final int COMMAND_HEADER_SIZE = 4;

    private final String randomString;
    private final String appSequence;
    private final String sessionKey;
    private final String initKey;

    public RequestAccessCommand(final String remoteSequenceNumber,
    		final String sequenceNumber,
    		final String appSequence,
    		final String randomString,
    		final String sessionKey,
    		final String initKey) {
        super(remoteSequenceNumber, sequenceNumber);
        this.appSequence = appSequence;
        this.sessionKey = sessionKey;
        this.initKey = initKey;
        this.randomString = randomString;
    }

    @Override
    public byte[] getApplicationLayerData() throws Exception {
        final byte[] header = new byte[COMMAND_HEADER_SIZE];
        header[0] = COMMAND_BYTE_01;
        header[1] = COMMAND_BYTE_02;
        // Only the first byte of the hex app sequence is used.
        header[2] = Utils.hexToByteArray(appSequence)[0];
        header[3] = DATA_SIZE;

        final byte[] cyphredRandomBytesSessionKey = EncryptUtils.encrypt(
            intercalateStrings(randomString), Utils.hexToByteArray(initKey));

        return ArrayUtils.addAll(
            header, ArrayUtils.addAll(Utils.hexToByteArray(randomString),
               cyphredRandomBytesSessionKey));
    }

    private String intercalateStrings(final String randomBytes) {
        final StringBuilder randomBytesSessionKey = new StringBuilder();
        // Walks randomBytes one byte (two characters) at a time and pairs each byte with the
        // session key byte at the same offset: "AABB" with key "1122" gives "AA11BB22". The
        // session key must be at least as long as randomBytes, or substring throws.
        for (int i = 0; i < randomBytes.length(); i += 2) {
            randomBytesSessionKey.append(randomBytes.substring(i, i + 2));
            randomBytesSessionKey.append(sessionKey.substring(i, i + 2));
        }
        return randomBytesSessionKey.toString();
    }

}
