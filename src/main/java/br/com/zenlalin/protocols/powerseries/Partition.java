/*
 * Holds one partition's id and enabled flag. It derives armed and in-alarm from the lowest bit of
 * two hex status bytes.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

public class Partition {
	private Integer id = null;
	private boolean enabled = false;
	private boolean armed = false;
	private boolean inAlarm = false;

	public Partition(Integer id) {
		this.id = id;
	}

	public Partition(Integer id, boolean status, String statusByte01, String statusByte02) {
		this.id = id;
		this.enabled = status;
		// A null status byte leaves the matching flag false.
		String statusByte01Bin = null;
		String statusByte02Bin = null;

		if (statusByte01 != null) {
			statusByte01Bin = Utils.hexToBinary(statusByte01);
		}

		if (statusByte02 != null) {
			statusByte02Bin = Utils.hexToBinary(statusByte02);
		}

		if (statusByte01Bin != null) {
			// The last binary character is the lowest bit, so "03" ends in 1 and marks the
			// partition armed, while "02" ends in 0.
			armed = '1' == statusByte01Bin.charAt(statusByte01Bin.length() - 1);
		}

		if (statusByte02Bin != null) {
			inAlarm = '1' == statusByte02Bin.charAt(statusByte02Bin.length() - 1);
		}
	}

	public boolean isArmed() {
		return armed;
	}

	public boolean isInAlarm() {
		return inAlarm;
	}

	public Integer getId() {
		return id;
	}

	public boolean isEnabled() {
		return enabled;
	}

}
