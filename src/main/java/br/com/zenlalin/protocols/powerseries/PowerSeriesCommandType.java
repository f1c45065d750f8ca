/*
 * Registry that ties each four-hex-character command code, as TransportLayer reads it at offsets 4
 * to 8, to a numeric type id and the ApplicationLayer subclass that parses it. getType finds the
 * constant for a code, and createInstance builds the parser reflectively.
 */
package br.com.zenlalin.protocols.powerseries;

import java.lang.reflect.Constructor;

public enum PowerSeriesCommandType {

	OPEN_SESSION (1, "060A", OpenSession.class),
	ACK (2, "0502", Ack.class),
	REQUEST_ACCESS (3, "060E", RequestAccess.class),
	PARTITION_STATUS (4, "0812", PartitionsStatus.class),
	/**
	 * The empty code matches only an empty string, never the four-character code TransportLayer
	 * passes.
	 */
	LOW_ACK (5, "", LowAck.class),
	KEEP_ALIVE (6, "0600", KeepAlive.class),
	COMMAND_ERROR (7, "0501", CommandError.class),
	ARM_PARTITION (8, "0900", ArmPartitionControl.class),
	ENCAPSULATED_COMMAND (9, "0623", EncapsulatedPackets.class);

	private Integer type;
	private String command;
	private Class<? extends ApplicationLayer> clazz;

	public Class<? extends ApplicationLayer> getClazz() {
		return clazz;
	}

	private PowerSeriesCommandType(final Integer type, final String command, final Class<? extends ApplicationLayer> clazz) {
		this.type = type;
		this.command = command;
		this.clazz = clazz;
	}

	public String getCommand() {
		return command;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * The match is exact and case-sensitive; null means no constant matched.
	 */
	public static PowerSeriesCommandType getType(final String command) {
		for (final PowerSeriesCommandType commandType : PowerSeriesCommandType.values()) {
			if (commandType.getCommand().equals(command))
				return commandType;
		}
		return null;
	}

	/**
	 * The class needs a public constructor that takes one InternalPacket, or NoSuchMethodException
	 * is thrown. Any exception from that constructor arrives wrapped in InvocationTargetException.
	 */
	public ApplicationLayer createInstance(InternalPacket internalPacket)
			throws Exception {
		Constructor<? extends ApplicationLayer> constructor = clazz
				.getConstructor(InternalPacket.class);
		return constructor.newInstance(internalPacket);
	}
}
