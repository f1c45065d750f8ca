package br.com.zenlalin.protocols.vetti;

/**
 * Panel model reported in byte 5 of a status response. Only the model names are known; the byte
 * codes here are assumed.
 */
public enum PanelModel {
	SMARTALARM_M((byte) 0x01), SMARTALARM_ME((byte) 0x02), SMARTALARM_MONITORED((byte) 0x03), UNKNOWN_VETTI_MODULE((byte) 0x00);

	private final byte code;

	private PanelModel(byte code) {
		this.code = code;
	}

	public byte getCode() {
		return code;
	}
}
