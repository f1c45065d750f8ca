/*
 * Holds the payload ECPParser finds after an 'S' header, unparsed, as the signal level.
 */
package br.com.zenlalin.protocols.ecp;

public class GSMSignalCommand extends ECPCommand {

	private final String signalLevel;

	public GSMSignalCommand(String signalLevel) {
		this.signalLevel = signalLevel;
	}

	public String getSignalLevel() {
		return signalLevel;
	}

}
