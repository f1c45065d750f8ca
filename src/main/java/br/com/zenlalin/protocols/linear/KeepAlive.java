/*
 * Marker for a client keep-alive; it holds no data.
 */
package br.com.zenlalin.protocols.linear;

public class KeepAlive extends ClientCommand {

}
