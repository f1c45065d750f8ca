/*
 * The base for outgoing frames; getBytes returns the very array that the subclass constructors
 * fill.
 */
package br.com.zenlalin.protocols.vetti;

public abstract class ServerCommand {
	protected byte[] data;
	
	public byte[] getBytes() {
		return data;
	}
}
