/*
 * Decodes the PGM number and open state from the whole packet text, header letter included.
 */
package br.com.zenlalin.protocols.ecp;

public class PGMCommand extends ECPCommand {

	private int pgmNumber;
	private boolean opened;

	/**
	 * Exactly "O" or "C" means PGM 1 and longer text means PGM 2, so "O2" is PGM 2 open and "C" is
	 * PGM 1 closed.
	 */
	public PGMCommand(String stringPackage) {
		if (stringPackage.charAt(0) == 'O') {
			pgmNumber = "O".equals(stringPackage)? 1 : 2;
			opened = pgmNumber == 1? "O".equals(stringPackage) : "O2".equals(stringPackage);
		} else {
			pgmNumber = "C".equals(stringPackage)? 1 : 2;
			opened = pgmNumber == 1? !"C".equals(stringPackage) : !"C2".equals(stringPackage);
		}
	}

	public int getPgmNumber() {
		return pgmNumber;
	}

	public boolean isOpened() {
		return opened;
	}

}
