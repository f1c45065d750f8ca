/*
 * Parsed low-level acknowledgement that carries only the command code read by its base.
 */
package br.com.zenlalin.protocols.powerseries;

public class LowAck extends ApplicationLayer {

	public LowAck(InternalPacket internalPacket) {
		super(internalPacket);
	}

	public Integer getType() {
		return PowerSeriesCommandType.LOW_ACK.getType();
	}
}
