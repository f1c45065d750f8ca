/*
 * Shared base type that ECPParser.parse returns; it carries no state or behavior of its own.
 */
package br.com.zenlalin.protocols.ecp;

public class ECPCommand {

}
