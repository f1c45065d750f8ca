/*
 * Builds the login command frame from a four-character password, packing each pair of hex digits
 * into one byte.
 */
package br.com.zenlalin.protocols.vetti;

import br.com.zenlalin.protocols.utils.crc.Crc8;
import br.com.zenlalin.protocols.utils.crc.CrcHelper;

public class Login extends ServerCommand {

	private static final byte LOGIN_COMMAND = 0x11;

	public Login(String password) {
		// A null password or one not exactly four characters long is rejected; non-hex characters
		// make Short.parseShort throw NumberFormatException.
		if (password == null || password.length() != 4)
			throw new IllegalArgumentException("Invalid password format");

		// For example, "12ab" gives pw1 0x12 and pw2 0xab; the cast keeps the low eight bits.
		byte pw1 = (byte) Short.parseShort(password.substring(0, 2), 16);
		byte pw2 = (byte) Short.parseShort(password.substring(2), 16);

		data = new byte[] {
				CommandParser.STX, 0x07, CommandParser.FRAME_COMMAND,
				LOGIN_COMMAND, pw1, pw2, CommandParser.NULL, 0x00
		};
		data[data.length - 1] = (byte) CrcHelper.check(Crc8.Crc8, data, 1,
				data.length - 2);
	}
}
