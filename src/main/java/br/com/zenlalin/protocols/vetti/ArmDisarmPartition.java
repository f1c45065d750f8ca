/*
 * Builds the seven-byte command frame that arms or disarms the partitions given in one byte,
 * ending with a CRC-8 checksum.
 */
package br.com.zenlalin.protocols.vetti;

import br.com.zenlalin.protocols.utils.crc.Crc8;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;

public class ArmDisarmPartition extends ServerCommand {

	public static final byte ARM_DISARM_COMMAND = 0x12;  
	
	public ArmDisarmPartition(byte bytePartitions) {
		data = new byte[] {
				CommandParser.STX, 0x06, CommandParser.FRAME_COMMAND,
				ARM_DISARM_COMMAND, bytePartitions, CommandParser.NULL, 0x00
		};
		// The checksum covers the same range that CommandParser.checkCrc verifies on incoming
		// frames.
		data[data.length - 1] = (byte) CrcHelper.check(Crc8.Crc8, data, 1, data.length - 2);
	}

}
