/*
 * Builds a relay frame after range checks: 0, an opcode, receptor type, receptor number minus one,
 * output, event flag, an optional duration, then a checksum from Parser.calculateCrc in the last
 * byte.
 */
package br.com.zenlalin.protocols.linear;

public class ActivateRelay extends ServerCommand {

	private static final byte ACTIVATE_RELAY = 0x0D;
	private static final byte ACTIVATE_RELAY_WITH_DURATION = 0x5C;

	public static final byte TURN_ON_RELAY = 0x00;
	public static final byte TURN_OFF_REALY = (byte) 0xFF;

	private static final byte GENERATE_EVENT = 1;
	private static final byte NOT_GENERATE_EVENT = 0;

	public ActivateRelay(int receptorType, int numReceptor, int numOutput, boolean generateEvent) {
		validate(receptorType, numReceptor, numOutput);
		// For receptorType 2, numReceptor 3, numOutput 1 and an event, the frame is {0, 0x0D, 2,
		// 2, 1, 1, crc}; the last slot is still 0 when the array goes to calculateCrc.
		this.data = new byte[] { 0, ACTIVATE_RELAY, (byte) receptorType, (byte) (--numReceptor), (byte) numOutput, generateEvent(generateEvent), 0 };
		this.data[this.data.length - 1] = Parser.calculateCrc(this.data);
	}

	public ActivateRelay(int receptorType, int numReceptor, int numOutput, int secondsDuration, boolean generateEvent) {
		validate(receptorType, numReceptor, numOutput);
		if (!between(secondsDuration, 0, 255))
			throw new IllegalArgumentException();
		this.data = new byte[] { 0, ACTIVATE_RELAY_WITH_DURATION, (byte) receptorType, (byte) (--numReceptor), (byte) numOutput, generateEvent(generateEvent), (byte) secondsDuration, 0 };
		this.data[this.data.length - 1] = Parser.calculateCrc(this.data);
	}

	private void validate(int receptorType, int numReceptor, int numOutput) {
		// validate runs before the decrement, so numReceptor is checked as 1 to 8 and sent as 0 to
		// 7.
		if (!between(receptorType, 1, 7) || !between(numReceptor, 1, 8) || !between(numOutput, 1, 8))
			throw new IllegalArgumentException();
	}

	private byte generateEvent(boolean generate) {
		return generate ? GENERATE_EVENT : NOT_GENERATE_EVENT;
	}

	private boolean between(int x, int min, int max) {
		return (x >= min) && (x <= max);
	}

}
