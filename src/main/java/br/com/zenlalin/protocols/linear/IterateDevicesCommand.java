/*
 * Frames for reading the device list: the constructor starts it with opcode 0x46, then next() and
 * retry() give one-byte replies, 0x00 and 0xFF.
 */
package br.com.zenlalin.protocols.linear;

public class IterateDevicesCommand extends ServerCommand {

	private static final byte RETRY = (byte) 0xFF;
	private static final byte NEXT = 0x00;
	
	private static final byte READ_DEVICES = 0x46;

	public IterateDevicesCommand() {
		super(new byte[] { NEXT, READ_DEVICES, NEXT });
	}

	public static ServerCommand next() {
		return new ServerCommand(new byte[] { NEXT }) {};
	}

	public static ServerCommand retry() {
		return new ServerCommand(new byte[] { RETRY }) {};
	}

}
