/*
 * Parsed keep-alive message that carries only the command code read by its base.
 */
package br.com.zenlalin.protocols.powerseries;

public class KeepAlive extends ApplicationLayer {
	
	public KeepAlive(InternalPacket internalPacket) {
		super(internalPacket);		
	}

	public Integer getType() {
		return PowerSeriesCommandType.KEEP_ALIVE.getType();
	}
}
