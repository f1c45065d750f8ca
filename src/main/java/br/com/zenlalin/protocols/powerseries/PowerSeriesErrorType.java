/*
 * Maps two-hex-character error codes from a command error reply to constants that carry a
 * snake_case tag and a readable description. getErrorType is the lookup and scans the constants in
 * declaration order.
 */
package br.com.zenlalin.protocols.powerseries;

public enum PowerSeriesErrorType {

	/**
	 * Codes run from 01 to 0C with no gaps or duplicates, so each code has exactly one constant.
	 */
	COMMAND_LENGTH_WRONG ("01", "command_length_wrong", "Command Length wrong"),
	UNKNOWN_UNSUPPORTED_COMMAND ("02", "unknown_unsupported_command", "Unknown/Unsupported command"),
	WRONG_SEQUENCE_NUMBER ("03", "wrong_sequence_number", "Wrong sequence number"),
	PANEL_IS_NOT_RESPONSIVE ("04", "panel_is_not_responsive", "Panel is not responsive"),
	INVALID_PASS_THROUGH_COMMAND ("05", "invalid_pass_through_command", "Invalid Pass Through Command"),
	INVALID_DESTINATION ("06", "invalid_destination", "Invalid Destination"),
	INVALID_OR_INACTIVE_SESSION ("07", "invalid_or_inactive_session", "Invalid or Inactive Session"),
	INSUFFICIENT_BUFFER_SIZE ("08", "insufficient_buffer_size", "Insufficient Buffer Size"),
	SYSTEM_IS_LOCKED_OUT ("09", "system_is_locked_out", "System is Locked Out"),
	UNKNOWN_UNSUPPORTED_SUB_COMMAND ("0A", "unknown_unsupported_sub_command", "Unknown/Unsupported sub command (used by wrapper commands which do not have App Seq #)"),
	POWER_UP_SHUNT_IN_EFFECT ("0B", "power_up_shunt_in_effect", "Power up Shunt in Effect"),
	UNKNOWN_ERROR ("0C", "unknown_error", "Unknown error");

	private String code;
	private String tag;
	private String description;

	private PowerSeriesErrorType(String code, String tag, String description) {
		this.code = code;
		this.tag = tag;
		this.description = description;
	}

	public String getCode() {
		return code;
	}
	public String getTag() {
		return tag;
	}
	public String getDescription() {
		return description;
	}

	/**
	 * Matching is exact and case-sensitive, and the codes use upper-case letters, so "0A" finds
	 * UNKNOWN_UNSUPPORTED_SUB_COMMAND but "0a" yields UNKNOWN_ERROR. Unmatched codes and null fall
	 * back to UNKNOWN_ERROR, which also answers to its own code "0C".
	 */
	public static PowerSeriesErrorType getErrorType(String errorCode) {
		for (final PowerSeriesErrorType error : PowerSeriesErrorType.values())
			if (error.getCode().equals(errorCode))
				return error;
		return PowerSeriesErrorType.UNKNOWN_ERROR;
	}
}
