/*
 * One event read from the device, with serial, block, receptor and output details; only setEvent
 * is public, and the other setters are package-private.
 */
package br.com.zenlalin.protocols.linear;

public class Event extends ClientCommand {

	private String event;
	/**
	 * serial, block and receptorType start empty rather than null, so a getter returns "" when
	 * they were never set; event still starts null.
	 */
	private String serial = "";
	private String block = "";
	private String receptorType = "";
	/**
	 * receptorTypeCode, numReceptor and output are signed bytes, so a value over 127 reads back
	 * negative, such as 0xFF as -1.
	 */
	private byte receptorTypeCode;
	private byte numReceptor;
	private byte output;
	private short unity;

	void setReceptorTypeCode(byte receptorTypeCode) {
		this.receptorTypeCode = receptorTypeCode;
	}

	public byte getReceptorTypeCode() {
		return receptorTypeCode;
	}

	void setOutput(byte output) {
		this.output = output;
	}

	public byte getOutput() {
		return output;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getSerial() {
		return serial;
	}

	public String getReceptorType() {
		return receptorType;
	}

	public byte getNumReceptor() {
		return numReceptor;
	}

	public short getUnity() {
		return unity;
	}

	public String getBlock() {
		return block;
	}

	void setSerial(String serial) {
		this.serial = serial;
	}

	void setReceptorType(String receptorType) {
		this.receptorType = receptorType;
	}

	void setNumReceptor(byte numReceptor) {
		this.numReceptor = numReceptor;
	}

	void setUnity(short unity) {
		this.unity = unity;
	}

	void setBlock(String block) {
		this.block = block;
	}

}
