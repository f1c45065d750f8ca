/*
 * Fixed five-byte frame with opcode 0x10; the constructor is package-private, so only this package
 * creates it.
 */
package br.com.zenlalin.protocols.linear;

public class MarkEventAsReadCommand extends ServerCommand{

	private static final byte MARK_EVENT_AS_READ = 0x10;

	MarkEventAsReadCommand() {
		super(new byte[] { 0, MARK_EVENT_AS_READ, 0, 1, 0 });
	}
	
}
