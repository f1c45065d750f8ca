/*
 * Frames for reading events: the constructor sends opcode 0x11 with UNREAD_EVENTS, then next() and
 * retry() give one-byte replies, 0x00 and 0xFF.
 */
package br.com.zenlalin.protocols.linear;

public class IterateEventsCommand extends ServerCommand {

	private static final byte RETRY = (byte) 0xFF;
	private static final byte NEXT = 0x00;

	private static final byte UNREAD_EVENTS = 0x00;
	private static final byte READ_EVENTS = 0x11;

	public IterateEventsCommand() {
		// The frame bytes are 0, 0x11, 0, 0.
		super(new byte[] { NEXT, READ_EVENTS, UNREAD_EVENTS, NEXT });
	}

	public static ServerCommand next() {
		return new ServerCommand(new byte[] { NEXT }) {};
	}

	public static ServerCommand retry() {
		return new ServerCommand(new byte[] { RETRY }) {};
	}

}
