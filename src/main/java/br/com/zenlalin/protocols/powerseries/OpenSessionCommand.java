/*
 * Builds the open-session reply as a fixed seventeen-byte application layer. Only the app sequence
 * byte at index 2 varies; every other byte comes from the constants, in the order they are
 * declared.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

public class OpenSessionCommand extends ApplicationLayerResponse {

  /**
   * This must equal the highest index written below plus one, so adding a field means raising it.
   */
  private static final int COMMAND_RESPONSE_SIZE = 17;
  private static final int COMMAND_BYTE_01 = 6;
  private static final int COMMAND_BYTE_02 = 10;
  /**
   * Each _01/_02 pair below fills two adjacent bytes; for example, the device id pair gives 0x03
   * 0x2E at indexes 4 and 5.
   */
  private static final int DEVICE_TYPE = 2;
  private static final int DEVICE_ID_BYTE_01 = 3;
  private static final int DEVICE_ID_BYTE_02 = 46;
  private static final int SOFTWARE_VERSION_BYTE_01 = 4;
  private static final int SOFTWARE_VERSION_BYTE_02 = 17;
  private static final int PROTOCOL_VERSION_BYTE_01 = 2;
  private static final int PROTOCOL_VERSION_BYTE_02 = 17;
  private static final int TX_SIZE_BYTE_01 = 2;
  private static final int TX_SIZE_BYTE_02 = 0;
  private static final int RX_SIZE_BYTE_01 = 2;
  private static final int RX_SIZE_BYTE_02 = 0;
  private static final int FUTURE_BYTE_01 = 0;
  private static final int FUTURE_BYTE_02 = 1;
  private static final int ENCRYPTION_TYPE = 1;
  private final String appSequence;

  public OpenSessionCommand( String remoteSequenceNumber, String sequenceNumber, String appSequence ) {
    super( remoteSequenceNumber, sequenceNumber );
    this.appSequence = appSequence;
  }

  @Override
  public byte[] getApplicationLayerData() {
    byte[] appLayer = new byte[ COMMAND_RESPONSE_SIZE];

    appLayer[0] = COMMAND_BYTE_01;
    appLayer[1] = COMMAND_BYTE_02;
    // Only the first decoded byte is copied, so "1F" gives 0x1F.
    appLayer[2] = Utils.hexToByteArray( appSequence )[0];
    appLayer[3] = DEVICE_TYPE;
    appLayer[4] = DEVICE_ID_BYTE_01;
    appLayer[5] = DEVICE_ID_BYTE_02;
    appLayer[6] = SOFTWARE_VERSION_BYTE_01;
    appLayer[7] = SOFTWARE_VERSION_BYTE_02;
    appLayer[8] = PROTOCOL_VERSION_BYTE_01;
    appLayer[9] = PROTOCOL_VERSION_BYTE_02;
    appLayer[10] = TX_SIZE_BYTE_01;
    appLayer[11] = TX_SIZE_BYTE_02;
    appLayer[12] = RX_SIZE_BYTE_01;
    appLayer[13] = RX_SIZE_BYTE_02;
    appLayer[14] = FUTURE_BYTE_01;
    appLayer[15] = FUTURE_BYTE_02;
    appLayer[16] = ENCRYPTION_TYPE;

    return appLayer;
  }
}
