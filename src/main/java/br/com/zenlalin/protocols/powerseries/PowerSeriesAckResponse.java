/*
 * Maps two-hex-character acknowledgement codes from the panel to constants that carry a snake_case
 * tag and a readable description. getResponseType is the lookup: it walks the constants in
 * declaration order and returns the first whose code matches.
 */
package br.com.zenlalin.protocols.powerseries;

/**
 * All codes are distinct, so the lookup's first match is the only one. Codes 15 and 16 have no
 * constant and fall back to UNKNOWN_RESPONSE.
 */
public enum PowerSeriesAckResponse {

	SUCCESS ("00", "success", "Success"),
	NOT_IN_CORRECT_PROGRAMMING_MODE ("10", "not_in_correct_programming_mode", "Not in correct Programming Mode"),
	INVALID_ACCESS_CODE ("11", "invalid_access_code", "Invalid Access Code"),
	ACCESS_CODE_IS_REQUIRED ("12", "access_code_is_required", "Access Code is Required"),
	SYSTEM_PARTITION_IS_BUSY ("13", "system_partition_is_busy", "System_Partition is Busy"),
	INVALID_PARTITION ("14", "invalid_partition", "Invalid Partition"),
	FUNCTION_NOT_AVAILABLE ("17", "function_not_available", "Function Not Available"),
	INTERNAL_ERROR ("18", "internal_error", "Internal Error (For example, memory access failure)"),
	COMMAND_TIMED_OUT ("19", "command_timed_out", "Command Timed Out"),
	NO_TROUBLES_PRESENT_FOR_REQUESTED_TYPE ("1a", "no_troubles_present_for_requested_type", "No troubles present for requested type"),
	NO_REQUESTED_ALARMS_FOUND ("1b", "no_requested_alarms_found", "No requested alarms found"),
	INVALID_DEVICE_MODULE ("1c", "invalid_device_module", "Invalid Device_Module"),
	INVALID_TROUBLE_TYPE ("1d", "invalid_trouble_type", "Invalid Trouble Type"),
	PROG_TAG_ACCESS_CODE_ARE_REQUIRED ("1e", "prog_tag_access_code_are_required", "Prog Tag_Access code are required"),
	PROG_TAG_IS_REQUIRED ("1f", "prog_tag_is_required", "Prog Tag is required"),
	DATA_SIZE_EXCEEDS_TX_BUFFER_LIMITS ("20", "data_size_exceeds_tx_buffer_limits", "Data Size Exceeds Tx Buffer Limits"),
	NO_ACTIVE_SESSION ("21", "no_active_session", "No active Session"),
	WRONG_SESSION_ID ("22", "wrong_session_id", "Wrong session ID"),
	UNKNOWN_RESPONSE ("23", "unknown_response", "Unknown Response");

	private String code;
	private String tag;
	private String description;

	private PowerSeriesAckResponse(String code, String tag, String description) {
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
	 * Matching ignores case, so "1A" and "1a" both give NO_TROUBLES_PRESENT_FOR_REQUESTED_TYPE.
	 * Any unmatched code, including null, falls back to UNKNOWN_RESPONSE. That constant also
	 * answers to its own code "23", so an explicit "23" and an unknown code give the same result.
	 */
	public static PowerSeriesAckResponse getResponseType(String responseCode) {
		for (final PowerSeriesAckResponse response : PowerSeriesAckResponse.values())
			if (response.getCode().equalsIgnoreCase(responseCode))
				return response;
		return PowerSeriesAckResponse.UNKNOWN_RESPONSE;
	}
}
