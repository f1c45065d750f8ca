/*
 * Builds once, at class load, the fixed six-byte frame that asks the panel for its status;
 * CommandParser decodes the panel's reply into StatusResponse.
 */
package br.com.zenlalin.protocols.vetti;

import br.com.zenlalin.protocols.utils.crc.Crc8;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;

public class StatusRequest extends ServerCommand {
	private static final byte STATUS_COMMAND = 0x14;

	private static final StatusRequest statusRequest = new StatusRequest();

	private StatusRequest() {
		data = new byte[] { 
				CommandParser.STX, 0x05, 
				CommandParser.FRAME_COMMAND, STATUS_COMMAND, 
				CommandParser.NULL, 0x00 
		};
		data[data.length - 1] = (byte) CrcHelper.check(Crc8.Crc8, data, 1, data.length - 2);
	}

	public static StatusRequest getInstance() {
		return statusRequest;
	}
}
