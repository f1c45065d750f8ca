/*
 * The outcome of a login reply; logged is true when byte 4 of the frame was STATUS_OK.
 */
package br.com.zenlalin.protocols.vetti;

public class LoginResponse implements PanelCommand {
	private final boolean logged;

	public LoginResponse(boolean logged) {
		this.logged = logged;
	}

	public boolean isLogged() {
		return logged;
	}
}
