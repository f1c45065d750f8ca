/*
 * Holds the payload after a '*' header, unparsed, as the IMEI.
 */
package br.com.zenlalin.protocols.ecp;

public class IMEICommand extends ECPCommand {

	private final String imei;

	public IMEICommand(String imei) {
		this.imei = imei;
	}

	public String getImei() {
		return imei;
	}

}
