/*
 * Carries one Contact ID event decoded by CommandParser: the communication mean plus account,
 * contact id, event code, partition and auxiliary text, each a slice of the frame's hex string.
 * Fields start null and are set through package-private setters during parsing, so outside the
 * package the object can only be read.
 */
package br.com.zenlalin.protocols.vetti;

public class ContactIdEvent implements PanelCommand {

	private CommunicationMean communicationMean;

	private String account;

	private String contactId;

	private String event;

	private String partition;

	private String auxiliary;

	public CommunicationMean getCommunicationMean() {
		return communicationMean;
	}

	public String getAccount() {
		return account;
	}

	public String getContactId() {
		return contactId;
	}

	public String getEvent() {
		return event;
	}

	public String getPartition() {
		return partition;
	}

	public String getAuxiliary() {
		return auxiliary;
	}

	void setCommunicationMean(CommunicationMean communicationMean) {
		this.communicationMean = communicationMean;
	}

	void setAccount(String account) {
		this.account = account;
	}

	void setContactId(String contactId) {
		this.contactId = contactId;
	}

	void setEvent(String event) {
		this.event = event;
	}

	void setPartition(String partition) {
		this.partition = partition;
	}

	void setAuxiliary(String auxiliary) {
		this.auxiliary = auxiliary;
	}

}
