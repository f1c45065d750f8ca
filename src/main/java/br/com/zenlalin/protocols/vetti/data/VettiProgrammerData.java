/*
 * Wraps a raw byte array as a PanelCommand; getBytes returns the same array reference the
 * constructor received.
 */
package br.com.zenlalin.protocols.vetti.data;

import br.com.zenlalin.protocols.vetti.PanelCommand;

public class VettiProgrammerData implements PanelCommand{

	private byte[] bytes;

	public VettiProgrammerData(byte[] bytes) {
		this.bytes = bytes;
	}

	public byte[] getBytes() {
		return bytes;
	}
}
