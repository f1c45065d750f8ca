/*
 * Holds the MAC, password and keep-alive interval of a client login; setters are package-private,
 * so only code in this package fills them and others can only read.
 */
package br.com.zenlalin.protocols.linear;

public class Authentication extends ClientCommand {

	private String mac;
	private String password;
	private int keepAliveInterval;

	void setMac(String mac) {
		this.mac = mac;
	}

	void setPassword(String password) {
		this.password = password;
	}

	void setKeepAliveInterval(int keepAliveInterval) {
		this.keepAliveInterval = keepAliveInterval;
	}

	public String getMac() {
		return mac;
	}

	public String getPassword() {
		return password;
	}

	public int getKeepAliveInterval() {
		return keepAliveInterval;
	}

}
