/*
 * Maps the communication-mean byte of connection and event frames to ETHERNET, GPRS or WIFI.
 */
package br.com.zenlalin.protocols.vetti;

public enum CommunicationMean {
	ETHERNET((byte) 0x40), GPRS((byte) 0x41), WIFI((byte) 0x42);

	private byte code;

	private CommunicationMean(byte code) {
		this.code = code;
	}

	/**
	 * Compares the byte against the three codes in turn; any other byte throws
	 * IllegalArgumentException, which aborts parsing of the whole frame.
	 */
	public static CommunicationMean getByCode(byte code) {
		if (ETHERNET.code == code) {
			return ETHERNET;
		} else if (GPRS.code == code) {
			return GPRS;
		} else if (WIFI.code == code) {
			return WIFI;
		}
		throw new IllegalArgumentException("Invalid communication mean code");
	}
}
