/*
 * Builds a seven-byte partition status request: two request bytes, the app sequence byte, the
 * two-byte status command code, a mask length of one and a mask byte.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

public class PartitionStatusCommandRequest extends ApplicationLayerResponse {

  private static final int PARTITION_BIT_MASK = 0xff;
  private static final int APP_LAYER_SIZE = 7;
  private static final int COMMAND_REQUEST_BYTE_01 = 8;
  private static final int COMMAND_REQUEST_BYTE_02 = 0;
  private static final int PARTITION_STATUS_COMMAND_BYTE_01 = 8;
  /**
   * 18 is 0x12, so indexes 3 and 4 carry 0x08 0x12.
   */
  private static final int PARTITION_STATUS_COMMAND_BYTE_02 = 18;
  private static final int PARTITION_BITS_LENGTH = 1;
  private final String appSequence;

  public PartitionStatusCommandRequest( String remoteSequenceNumber, String sequenceNumber, String appSequence ) {
    super( remoteSequenceNumber, sequenceNumber );
    this.appSequence = appSequence;
  }

  @Override
  public byte[] getApplicationLayerData() throws Exception {
    byte[] appLayer = new byte[ APP_LAYER_SIZE];
    appLayer[0] = COMMAND_REQUEST_BYTE_01;
    appLayer[1] = COMMAND_REQUEST_BYTE_02;
    appLayer[2] = Utils.hexToByteArray( appSequence )[0];
    appLayer[3] = PARTITION_STATUS_COMMAND_BYTE_01;
    appLayer[4] = PARTITION_STATUS_COMMAND_BYTE_02;
    appLayer[5] = PARTITION_BITS_LENGTH;
    // 0xFF sets all eight bits of the one-byte mask; as a Java byte it reads as -1, but it is sent
    // as 0xFF.
    appLayer[6] = (byte) PARTITION_BIT_MASK;

    return appLayer;
  }
}
