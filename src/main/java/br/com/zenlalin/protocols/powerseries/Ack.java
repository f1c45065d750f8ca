/*
 * Parses an acknowledgement packet from its hex data string. The superclasses read the command
 * code and the app sequence. This class then reads the one-byte response code that follows them
 * and maps it to a response type.
 */
package br.com.zenlalin.protocols.powerseries;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Ack extends ApplicationLayerWithAppSequence {
	private final String responseCode;
	private final PowerSeriesAckResponse ackResponse;

	public Ack(InternalPacket internalPacket) {
		super(internalPacket);

		// Hex characters 10 to 12 hold one byte, right after the app sequence at 8 to 10; data
		// shorter than twelve characters throws StringIndexOutOfBoundsException.
		this.responseCode = internalPacket.getData().substring(10, 12);
		this.ackResponse = PowerSeriesAckResponse.getResponseType(responseCode);
	}

	public Integer getType() {
		return PowerSeriesCommandType.ACK.getType();
	}

	public String getResponseCode() {
		return responseCode;
	}

	public PowerSeriesAckResponse getAckResponse() {
		return ackResponse;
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
