/*
 * A single shared marker that CommandParser returns for a keep-alive frame; it carries no data.
 */
package br.com.zenlalin.protocols.vetti;

public class KeepAlive implements PanelCommand {

	private static final KeepAlive instance = new KeepAlive();
	
	private KeepAlive() {}
	
	public static KeepAlive getInstance() {
		return instance;
	}
}
