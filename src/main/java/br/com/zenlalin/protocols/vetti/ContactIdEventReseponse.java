/*
 * Builds the acknowledgement for a Contact ID event frame: STX, length 4, FRAME_EVENT, a status
 * byte and a CRC-8.
 */
package br.com.zenlalin.protocols.vetti;

import br.com.zenlalin.protocols.utils.crc.Crc8;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;

public class ContactIdEventReseponse extends ServerCommand {
	/**
	 * Both frames are built once when the class loads, and getBytes hands every caller the same
	 * array, so writing into it would change the frame for all later replies.
	 */
	private static final ContactIdEventReseponse RESPONSE_OK = new ContactIdEventReseponse(CommandParser.STATUS_OK);
	private static final ContactIdEventReseponse RESPONSE_ERROR = new ContactIdEventReseponse(CommandParser.STATUS_ERROR);
	
	private ContactIdEventReseponse(byte status) {
		data = new byte[] {
			CommandParser.STX, 0x04, CommandParser.FRAME_EVENT, status, 0x00
		};
		data[data.length - 1] = (byte) CrcHelper.check(Crc8.Crc8, data, 1, data.length - 2);
	}
	
	public static ContactIdEventReseponse getInstanceOk() {
		return RESPONSE_OK;
	}
	
	public static ContactIdEventReseponse getInstanceError() {
		return RESPONSE_ERROR;
	}
	

}
