package br.com.zenlalin.protocols.system5;

/**
 * Has no properties, so it is written as an empty ACK element.
 */
public class ACK {

}
