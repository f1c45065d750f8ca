/*
 * Holds what a start-connection frame reports: how the panel is connected, its account and its MAC
 * as hex text. The setters are package-private, so only code in this package fills it.
 */
package br.com.zenlalin.protocols.vetti;

public class ConnectionRequest implements PanelCommand {

	private CommunicationMean communicationMean;

	private String account;

	private String mac;

	public CommunicationMean getCommunicationMean() {
		return communicationMean;
	}

	public String getAccount() {
		return account;
	}

	public String getMac() {
		return mac;
	}

	void setCommunicationMean(CommunicationMean communicationMean) {
		this.communicationMean = communicationMean;
	}

	void setAccount(String account) {
		this.account = account;
	}

	void setMac(String mac) {
		this.mac = mac;
	}

}
