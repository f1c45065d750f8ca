/*
 * Builds the four-byte application layer of an outgoing acknowledgement: two fixed command bytes,
 * then the app sequence byte, then a status byte.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

import javax.xml.bind.DatatypeConverter;

public class AckCommand extends ApplicationLayerResponse {

  private static final int COMMAND_RESPONSE_SIZE = 4;
  private static final int COMMAND_BYTE_01 = 5;
  private static final int COMMAND_BYTE_02 = 2;
  private final String status;
  private final String appSequence;

  public AckCommand( String remoteSequenceNumber, String sequenceNumber, String status, String appSequence ) {
    super( remoteSequenceNumber, sequenceNumber );
    this.status = status;
    this.appSequence = appSequence;
  }

  @Override
  public byte[] getApplicationLayerData() {
    byte[] appLayer = new byte[ COMMAND_RESPONSE_SIZE];
    // Only the first decoded byte of the hex app sequence is kept, so "1F" gives 0x1F.
    byte appSequenceByte = Utils.hexToByteArray( appSequence )[0];
    // parseByte reads status as decimal text in the range -128 to 127; "0" gives 0, while "200"
    // throws NumberFormatException.
    byte dataByte = DatatypeConverter.parseByte( status );

    appLayer[0] = COMMAND_BYTE_01;
    appLayer[1] = COMMAND_BYTE_02;
    appLayer[2] = appSequenceByte;
    appLayer[3] = dataByte;

    return appLayer;
  }
}
