/*
 * A single shared one-byte reply, 0xfe, to a keep-alive; it has no STX, length or CRC.
 */
package br.com.zenlalin.protocols.vetti;

public class KeepAliveResponse extends ServerCommand {
	private static final KeepAliveResponse response = new KeepAliveResponse();
	
	private KeepAliveResponse() {
		data = new byte[] {
			(byte)0xfe
		};
	}
	public static KeepAliveResponse getInstance() {
		return response;
	}
	

}
