/*
 * Parses the open-session message; it keeps everything after the app sequence, from hex character
 * 10 onward, as its payload string.
 */
package br.com.zenlalin.protocols.powerseries;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class OpenSession extends ApplicationLayerWithAppSequence {
	private final String data;

	public OpenSession(InternalPacket internalPacket) {
		super(internalPacket);
		// Data exactly ten characters long gives an empty payload, and shorter data throws.
		this.data = internalPacket.getData().substring(10, internalPacket.getData().length());
	}

	public Integer getType() {
		return PowerSeriesCommandType.OPEN_SESSION.getType();
	}

	public String getData() {
		return data;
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
