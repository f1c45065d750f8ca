/*
 * Builds the outgoing disarm request as five application bytes: two command bytes, the app
 * sequence byte, a partition count of one and the partition number. The password, converted to
 * packed BCD bytes, follows them.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

import org.apache.commons.lang3.ArrayUtils;

public class DisarmPartitionControlCommand extends ApplicationLayerResponse {

  private static final int APP_LAYER_SIZE = 5;
  private static final int DISARM_CONTROL_BYTE_01 = 9;
  private static final int DISARM_CONTROL_BYTE_02 = 1;
  private static final int PARTITION_BYTE_SIZE = 1;
  private final String appSequence;
  private final String partition;
  private final String password;

  public DisarmPartitionControlCommand( String remoteSequenceNumber, String sequenceNumber, String appSequence, String partition, String password ) {
    super( remoteSequenceNumber, sequenceNumber );
    this.appSequence = appSequence;
    this.partition = partition;
    this.password = password;
  }

  @Override
  public byte[] getApplicationLayerData() throws Exception {
    byte[] appLayer = new byte[ APP_LAYER_SIZE ];

    appLayer[0] = DISARM_CONTROL_BYTE_01;
    appLayer[1] = DISARM_CONTROL_BYTE_02;
    appLayer[2] = Utils.hexToByteArray( appSequence )[0];
    appLayer[3] = PARTITION_BYTE_SIZE;
    // Decimal text narrowed to one byte, so "2" becomes 0x02.
    appLayer[4] = (byte) Integer.valueOf( partition, 10 ).intValue();

    // This request has no empty check, unlike the arm request, so the converted password is
    // appended whatever its length.
    byte[] optionalCode = Utils.binaryToByteArray( Utils.decStringToBCDString( password ) );

    appLayer = ArrayUtils.addAll( appLayer, optionalCode );

    return appLayer;
  }
}
