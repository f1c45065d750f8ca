/*
 * Builds the command frame that switches a PGM output; the constructor takes pgm first, but the
 * frame stores action at index 4 and pgm at index 5, followed by a CRC-8.
 */
package br.com.zenlalin.protocols.vetti;

import br.com.zenlalin.protocols.utils.crc.Crc8;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;

public class PGMControlRequest extends ServerCommand {

	public static final byte PGM_CONTROL_COMMAND = 0x17;

	public PGMControlRequest(byte pgm, byte action) {
		data = new byte[] {
				CommandParser.STX, 0x07, CommandParser.FRAME_COMMAND,
				PGM_CONTROL_COMMAND, action, pgm, CommandParser.NULL, 0x00
		};
		data[data.length - 1] = (byte) CrcHelper.check(Crc8.Crc8, data, 1,
				data.length - 2);
	}

}
