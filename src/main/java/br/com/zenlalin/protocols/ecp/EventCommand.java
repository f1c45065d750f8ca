/*
 * Splits an event packet's payload into six fixed-width text fields, kept exactly as received.
 */
package br.com.zenlalin.protocols.ecp;

public class EventCommand extends ECPCommand {

	private final String accountCode;
	private final String eventType;
	private final String eventCode;
	private final String partitionNumber;
	private final String zoneUser;
	private final String checksum;

	/**
	 * Offsets are 0-4 account, 4-5 type, 5-8 code, 8-10 partition, 10-13 zone or user, 13-14
	 * checksum; a payload under 14 characters throws StringIndexOutOfBoundsException, and anything
	 * past 14 is ignored.
	 */
	public EventCommand(String payload) {
		accountCode = payload.substring(0, 4);
		eventType = payload.substring(4, 5);
		eventCode = payload.substring(5, 8);
		partitionNumber = payload.substring(8, 10);
		zoneUser = payload.substring(10, 13);
		checksum = payload.substring(13, 14);
	}

	public String getAccountCode() {
		return accountCode;
	}

	public String getEventType() {
		return eventType;
	}

	public String getEventCode() {
		return eventCode;
	}

	public String getPartitionNumber() {
		return partitionNumber;
	}

	public String getZoneUser() {
		return zoneUser;
	}

	public String getChecksum() {
		return checksum;
	}

}
