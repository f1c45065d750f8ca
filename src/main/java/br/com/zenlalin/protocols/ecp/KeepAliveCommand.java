/*
 * Marks an '@' packet; the parser discards the payload for it.
 */
package br.com.zenlalin.protocols.ecp;

public class KeepAliveCommand extends ECPCommand {

}
