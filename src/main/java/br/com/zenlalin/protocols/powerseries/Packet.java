/*
 * Wraps received bytes as a hex string; a packet may also carry a decryption key and a
 * partially-encrypted flag.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

public class Packet {
  
  private byte[] bytes;
  private final String data;
  private String decryptionKey;
  private boolean isPartiallyEncrypted;

  /**
   * With this constructor the key stays null and the flag stays false.
   */
  public Packet(byte[] data) {
		this.bytes = data;
    this.data = Utils.toHexString(bytes);
	}
	
	/**
	 * This constructor leaves bytes null, so getBytes returns null for packets built this way.
	 */
	public Packet(byte[] data, String decryptionKey, boolean isPartiallyEncrypted) {
		this.data = Utils.toHexString(data);
		this.decryptionKey = decryptionKey;
		this.isPartiallyEncrypted = isPartiallyEncrypted;
	}

  public byte[] getBytes() {
    return bytes;
  }
	
	public String getData() {
		return data;
	}
	
	public String getDecryptionKey() {
		return decryptionKey;
	}
	
	public boolean isPartiallyEncrypted() {
		return isPartiallyEncrypted;
	}
}
