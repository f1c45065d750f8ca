/*
 * Server reply of one fixed byte, 65, passed to ServerCommand.
 */
package br.com.zenlalin.protocols.linear;

public class Ack extends ServerCommand{

	public Ack() {
		super(new byte[] { 65 });
	}

}
