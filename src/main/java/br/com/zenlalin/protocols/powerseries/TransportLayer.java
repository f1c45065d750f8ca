/*
 * Splits an incoming payload into transport sequence numbers and an application layer. The first
 * four hex characters are the sequence and remote sequence, and characters 4 to 8 select the
 * parser through PowerSeriesCommandType.
 */
package br.com.zenlalin.protocols.powerseries;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TransportLayer {

	private static final int APP_LAYER_CMD_END = 8;
	private static final int APP_LAYER_START = 4;

	private final String remoteSequenceNumber;
	private final String sequenceNumber;

	private ApplicationLayer applicationLayer;

	/**
	 * Used for payloads that carry no command; the application layer here is always a LowAck over
	 * empty data.
	 */
	public TransportLayer(String sequence, String remoteSequence) {
		this.sequenceNumber = sequence; 
		this.remoteSequenceNumber = remoteSequence;
		applicationLayer = new LowAck(new InternalPacket(""));
	}

	public TransportLayer(final InternalPacket internalPacket) throws Exception  {
		// For example, "0102060E..." gives sequence "01", remote "02" and command "060E".
		sequenceNumber = internalPacket.getData().substring(0,2);
		remoteSequenceNumber = internalPacket.getData().substring(2,4);
		createApplicationLayer(internalPacket);
	}

	/**
	 * Data shorter than eight characters throws. An unknown code leaves applicationLayer null,
	 * which containsAplicationLayer reports as false.
	 */
	private void createApplicationLayer(final InternalPacket internalPacket) throws Exception {
		final PowerSeriesCommandType type = PowerSeriesCommandType.getType(internalPacket.getData().substring(APP_LAYER_START, APP_LAYER_CMD_END));
		if (type != null)
			applicationLayer = type.createInstance(internalPacket);
	}

	public boolean containsAplicationLayer () {
		return applicationLayer != null;
	}

	public String getSequenceNumber() {
		return sequenceNumber;
	}

	public String getRemoteSequenceNumber() {
		return remoteSequenceNumber;
	}

	public ApplicationLayer getApplicationLayer() {
		return applicationLayer;
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this, false);
	}

	@Override
	public boolean equals(Object object) {
		return EqualsBuilder.reflectionEquals(this, object);
	}
}
