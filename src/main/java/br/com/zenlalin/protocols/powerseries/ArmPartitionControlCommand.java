/*
 * Builds the outgoing arm request as six application bytes: two command bytes, the app sequence
 * byte, a partition count of one, the partition number and the mode. When the password is not
 * empty, its packed BCD bytes are appended.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

import org.apache.commons.lang3.ArrayUtils;

public class ArmPartitionControlCommand extends ApplicationLayerResponse {

  private static final int APP_LAYER_SIZE = 6;
  private static final int ARM_CONTROL_BYTE_01 = 9;
  private static final int ARM_CONTROL_BYTE_02 = 0;
  private static final int PARTITION_BYTE_SIZE = 1;
  private static final int ARM_MODE = 2;
  private final String appSequence;
  private final String partition;
  private final String password;

  public ArmPartitionControlCommand( String remoteSequenceNumber, String sequenceNumber, String appSequence, String partition, String password ) {
    super( remoteSequenceNumber, sequenceNumber );
    this.appSequence = appSequence;
    this.partition = partition;
    this.password = password;
  }

  @Override
  public byte[] getApplicationLayerData() throws Exception {
    byte[] appLayer = new byte[ APP_LAYER_SIZE ];

    appLayer[0] = ARM_CONTROL_BYTE_01;
    appLayer[1] = ARM_CONTROL_BYTE_02;
    appLayer[2] = Utils.hexToByteArray( appSequence )[0];
    appLayer[3] = PARTITION_BYTE_SIZE;
    // The partition is decimal text narrowed to one byte, so "1" gives 0x01 and "300" wraps to
    // 0x2C.
    appLayer[4] = (byte) Integer.valueOf( partition, 10 ).intValue();
    appLayer[5] = ARM_MODE;

    // An empty password leaves the array at six bytes; a null password throws
    // NullPointerException.
    if (!password.isEmpty()) {
      appLayer = ArrayUtils.addAll( appLayer, Utils.binaryToByteArray( Utils.decStringToBCDString( password ) ) );
    }

    return appLayer;
  }
}
