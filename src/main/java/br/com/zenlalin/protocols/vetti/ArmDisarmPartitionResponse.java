/*
 * Holds the outcome of an arm/disarm reply, true when CommandParser found STATUS_OK at byte 5.
 */
package br.com.zenlalin.protocols.vetti;

public class ArmDisarmPartitionResponse implements PanelCommand {
	private final boolean status;

	public ArmDisarmPartitionResponse(boolean status) {
		this.status = status;
	}

	public boolean isStatus() {
		return status;
	}
}
