/*
 * Holds one message's hex data string together with a decryption key and a partially-encrypted
 * flag. The data is fixed, while the key and the flag can be changed after construction. Equality
 * and hash code compare the fields by reflection.
 */
package br.com.zenlalin.protocols.powerseries;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class InternalPacket {
  private final String data;
  /**
   * The one-argument constructor leaves the key as the empty string rather than null.
   */
  private String decryptionKey = StringUtils.EMPTY;
  private boolean partiallyEncrypted;

  public InternalPacket( String data, String decryptionKey ) {
    this.data = data;
    this.decryptionKey = decryptionKey;
  }

  public InternalPacket( String data ) {
    this.data = data;
  }

  public String getData() {
    return data;
  }

  public void setDecryptionKey( String decryptionKey ) {
    this.decryptionKey = decryptionKey;
  }

  public String getDecryptionKey() {
    return decryptionKey;
  }

  public boolean isPartiallyEncrypted() {
    return partiallyEncrypted;
  }

  public void setPartiallyEncrypted( boolean partiallyEncrypted ) {
    this.partiallyEncrypted = partiallyEncrypted;
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode( this, false );
  }

  @Override
  public boolean equals( Object object ) {
    return EqualsBuilder.reflectionEquals( this, object );
  }
}
