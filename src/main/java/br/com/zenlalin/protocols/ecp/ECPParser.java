/*
 * Turns one raw ECP packet into a typed command: the first character picks the class, and the text
 * after it, the payload, goes to that class's constructor. PGM packets get the whole text instead,
 * since their header letter is part of the value.
 */
package br.com.zenlalin.protocols.ecp;

public class ECPParser {

	private final static char KEEP_ALIVE_HEADER = '@';
	private final static char IMEI_HEADER = '*';
	private final static char ACCOUNT_HEADER = '#';
	private final static char EVENT_HEADER = '$';
	private final static char PGM_OPENED_HEADER = 'O';
	private final static char PGM_CLOSED_HEADER = 'C';
	private final static char GSM_SIGNAL_HEADER = 'S';
	private final static char PRODUCT_VERSION_HEADER = 'V';
	
	public static ECPCommand parse(byte[] data) {
		// Uses the platform default charset; an empty array fails at charAt(0) with
		// StringIndexOutOfBoundsException.
		String packageString = new String(data);
		char header = packageString.charAt(0);
		String payload = "";
		// A one-character packet such as "@" has no payload, so the header itself becomes the
		// payload.
		if (packageString.length() > 1)
			payload = packageString.substring(1, packageString.length());
		else
			payload += header;
		switch (header) {
		case KEEP_ALIVE_HEADER:
			return new KeepAliveCommand();
		case IMEI_HEADER:
			return new IMEICommand(payload);
		case ACCOUNT_HEADER:
			return new AccountCommand(payload);
		case EVENT_HEADER:
			return new EventCommand(payload);
		case PGM_CLOSED_HEADER:
		case PGM_OPENED_HEADER:
			return new PGMCommand(packageString);
		case PRODUCT_VERSION_HEADER:
			return new ProductVersionCommand(payload);
		case GSM_SIGNAL_HEADER:
			return new GSMSignalCommand(payload);
		default:
			throw new IllegalArgumentException("Invalid packet");
		}
	}

}
