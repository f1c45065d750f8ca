package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.EncryptUtils;
import br.com.zenlalin.protocols.utils.Utils;

import java.security.GeneralSecurityException;

import org.apache.commons.lang3.StringUtils;

/**
 * Frames an outgoing message in this order: length byte, transport data, CRC, optional encryption,
 * escaping, then the 0x7E start and 0x7F end markers.
 */
public abstract class DataLinkLayerResponse {
  private static final int BYTES_TO_FOLLOW = 1;
  private static final int DATA_LINK_LAYER_ATTRIBUTES = 2;
  private static final int END_OF_FRAME = 127;
  private static final int START_OF_FRAME = 126;
  private static final int CRC = 2;

  /**
   * This method is used to write data to response, without encrypting the content.
   */
  public byte[] getData() throws Exception {
    return getData( null );
  }

  public abstract byte[] getTransportLayerData() throws Exception;

  /**
   * This method is used to write data to response, and the content can be encrypted.
   */
  public byte[] getData( String encryptionKey ) throws Exception {
    byte[] transportLayer = getTransportLayerData();
    byte[] toFollow = new byte[transportLayer.length + BYTES_TO_FOLLOW];

    // The length byte counts the transport bytes plus 2, so 10 bytes give 12. Beyond 253 bytes the
    // cast wraps.
    toFollow[0] = (byte) ( transportLayer.length + DATA_LINK_LAYER_ATTRIBUTES );

    for (int i = 0; i < transportLayer.length; i++) {
      toFollow[i + BYTES_TO_FOLLOW] = transportLayer[i];
    }

    // Escaping runs after CRC and encryption, so it applies to the bytes actually sent and is not
    // covered by the CRC.
    byte[] content = Utils.hexToByteArray( replacePackage( Utils.toHexString( getContent( toFollow, encryptionKey ) ) ) );
    // The extra two slots hold the start and end markers.
    byte[] dataLinkLayer = new byte[content.length + DATA_LINK_LAYER_ATTRIBUTES];
    dataLinkLayer[0] = START_OF_FRAME;

    for (int i = 0; i < content.length; i++) {
      dataLinkLayer[i + 1] = content[i];
    }

    dataLinkLayer[dataLinkLayer.length - 1] = END_OF_FRAME;

    return dataLinkLayer;
  }

  /**
   * Method to get the final data, that means, if the key is used to encrypt, the data will be encrypted, or not.
   */
  public byte[] getContent( byte[] content, String encryptionKey ) throws GeneralSecurityException {
    byte[] mountDataLinkLayer = mountDataLinkLayer( content );

    // A null or blank key leaves the content unencrypted.
    if (StringUtils.isNotBlank( encryptionKey )) {
      String contentHex = Utils.toHexString( mountDataLinkLayer );
      // Pads the hex to a multiple of 32 characters (16 bytes) before encrypting. For example, 20
      // bytes make 40 characters, so 24 random characters are appended.
      int size = contentHex.length() % 32;

      if (size != 0) {
        String randomPadding = Utils.generateRandomString( 32 - size );
        contentHex += randomPadding;
      }

      return EncryptUtils.encrypt( contentHex, Utils.hexToByteArray( encryptionKey ) );
    }

    return mountDataLinkLayer;
  }

  /**
   * Get data configured by the Data Link Layer
   */
  private byte[] mountDataLinkLayer( byte[] content ) {
    byte[] dll = new byte[content.length + CRC];

    for (int i = 0; i < content.length; i++) {
      dll[i] = content[i];
    }

    // A one-byte CRC is written as 00 followed by that byte, so the CRC always takes two bytes.
    byte[] crc = Utils.getCrc( content );

    if (crc.length > 1) {
      dll[dll.length - 2] = crc[0];
      dll[dll.length - 1] = crc[1];
    } else {
      dll[dll.length - 2] = 0;
      dll[dll.length - 1] = crc[0];
    }

    return dll;
  }

  /**
   * Walks the string two hex characters at a time, so it expects an even-length hex string.
   */
  public String replacePackage( String data ) {
    StringBuffer buffer = new StringBuffer();

    for (int i = 0; i < data.length(); i += 2) {
      buffer.append( replace( data.substring( i, i + 2 ) ) );
    }

    return buffer.toString();
  }

  // Escapes bytes that collide with the frame markers
  private String replace( String data ) {
    // 7D is escaped first so that the 7D produced by the next two replacements is not escaped
    // again. 7E becomes 7D01 and 7F becomes 7D02.
    String result = data.replaceAll( "7D", "7D00" );
    result = result.replaceAll( "7F", "7D02" );
    result = result.replaceAll( "7E", "7D01" );
    return result;
  }
}
