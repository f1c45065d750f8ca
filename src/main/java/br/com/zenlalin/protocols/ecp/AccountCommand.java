/*
 * Holds the text ECPParser finds after a '#' header, kept as the account code.
 */
package br.com.zenlalin.protocols.ecp;

public class AccountCommand extends ECPCommand {

	private final String accountCode;

	public AccountCommand(String accountCode) {
		this.accountCode = accountCode;
	}

	public String getAccountCode() {
		return accountCode;
	}

}
