/*
 * Parses an error reply. It keeps the hex command echoed at characters 8 to 12 and the one-byte
 * error code at 12 to 14, and maps that code to an error type.
 */
package br.com.zenlalin.protocols.powerseries;

public class CommandError extends ApplicationLayerWithAppSequence {
	private final String receivedCommand;
	private final String errorCode;
	private final PowerSeriesErrorType error;

	public CommandError(InternalPacket internalPacket) {
		super(internalPacket);

		// This range starts at the same place as the app sequence that the superclass reads at 8
		// to 10.
		this.receivedCommand = internalPacket.getData().substring(8, 12);
		this.errorCode = internalPacket.getData().substring(12, 14);
		this.error = PowerSeriesErrorType.getErrorType(errorCode);
	}

	public Integer getType() {
		return PowerSeriesCommandType.COMMAND_ERROR.getType();
	}

	public String getReceivedCommand() {
		return receivedCommand;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public PowerSeriesErrorType getError() {
		return error;
	}

}
