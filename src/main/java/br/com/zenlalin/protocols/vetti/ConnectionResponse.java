/*
 * Builds the reply to a start-connection frame: STX, length 4, FRAME_START_CONNECTION, STATUS_OK
 * or STATUS_ERROR, then a CRC-8. Each factory call builds a fresh frame, whereas
 * ContactIdEventReseponse shares two fixed instances.
 */
package br.com.zenlalin.protocols.vetti;

import br.com.zenlalin.protocols.utils.crc.Crc8;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;

public class ConnectionResponse extends ServerCommand {

	private ConnectionResponse(byte status) {
		data = new byte[] {
			CommandParser.STX, 0x04, CommandParser.FRAME_START_CONNECTION, status, 0x00
		};
		data[data.length - 1] = (byte) CrcHelper.check(Crc8.Crc8, data, 1, data.length - 2);
	}
	
	public static ConnectionResponse getInstanceOk() {
		return new ConnectionResponse(CommandParser.STATUS_OK);
	}
	
	public static ConnectionResponse getInstanceError() {
		return new ConnectionResponse(CommandParser.STATUS_ERROR);
	}
	

}
