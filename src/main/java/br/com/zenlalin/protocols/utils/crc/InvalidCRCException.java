/*
 * Unchecked exception for a CRC mismatch; the byte constructor writes the data and both CRC bytes
 * in hex with Utils.toHexString.
 */
package br.com.zenlalin.protocols.utils.crc;

import br.com.zenlalin.protocols.utils.Utils;

public class InvalidCRCException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	public InvalidCRCException(String message) {
        super(message);
    }

    public InvalidCRCException(byte[] data, byte expectedCrc, byte currentCrc) {
        // The message shows the current CRC before the expected one, the reverse of the parameter
        // order.
        super(String.format("Invalid CRC: %s Current: %s Expected: %s", Utils
                .toHexString(data), Utils.toHexString(new byte[] { currentCrc }), Utils.toHexString(new byte[] { expectedCrc })));
    }

}
