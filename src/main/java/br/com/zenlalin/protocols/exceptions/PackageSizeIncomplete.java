package br.com.zenlalin.protocols.exceptions;

/**
 * Exception lançado caso ao tentar quebrar o pacote,
 * a quantidade de bytes ainda não estiver completa.
 *
 */
public class PackageSizeIncomplete extends RuntimeException {

	/**
	 * Fixed serialization id. Keep it while the serialized form is unchanged.
	 */
	private static final long serialVersionUID = 1L;

}
