/*
 * Outgoing low-level acknowledgement whose application layer is an empty array, so it adds no
 * application bytes.
 */
package br.com.zenlalin.protocols.powerseries;

public class LowAckCommand extends ApplicationLayerResponse {

  public LowAckCommand( String remoteSequenceNumber, String sequenceNumber ) {
    super( remoteSequenceNumber, sequenceNumber );
  }

  @Override
  public byte[] getApplicationLayerData() throws Exception {
    return new byte[0];
  }
}
