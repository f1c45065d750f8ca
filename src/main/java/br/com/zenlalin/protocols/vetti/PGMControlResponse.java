/*
 * The outcome of a PGM control reply, true when CommandParser found STATUS_OK at byte 6.
 */
package br.com.zenlalin.protocols.vetti;

public class PGMControlResponse implements PanelCommand {
	private final boolean status;

	public PGMControlResponse(boolean status) {
		this.status = status;
	}

	public boolean isStatus() {
		return status;
	}
}
