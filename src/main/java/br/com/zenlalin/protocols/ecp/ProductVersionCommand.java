/*
 * Parses a version report at fixed offsets; only payloads containing "[b6]" carry signal level,
 * APN and two output states, which otherwise stay null.
 */
package br.com.zenlalin.protocols.ecp;

public class ProductVersionCommand extends ECPCommand {

	private String productVersion;
	private String signalLevel;
	private String apn;
	private String output1State;
	private String output2State;

	public ProductVersionCommand(String payload) {
		// Offsets skip one character between fields: 3-17, 18-20, 21-36, 37-38, 39-41, so this
		// form needs 41 characters; the plain form needs 16.
		if (payload.contains("[b6]")) {
			productVersion = payload.substring(3, 17);
			signalLevel = payload.substring(18, 20);
			apn = payload.substring(21, 36);
			output1State = payload.substring(37, 38);
			output2State = payload.substring(39, 41);
		} else {
			productVersion = payload.substring(3, 16);
		}
	}

	public String getProductVersion() {
		return productVersion;
	}

	public String getSignalLevel() {
		return signalLevel;
	}

	public String getApn() {
		return apn;
	}

	public String getOutput1State() {
		return output1State;
	}

	public String getOutput2State() {
		return output2State;
	}

}
