/*
 * Base for outgoing application-layer messages; it passes both sequence numbers to the transport
 * layer unchanged.
 */
package br.com.zenlalin.protocols.powerseries;

public abstract class ApplicationLayerResponse extends TransportLayerResponse {
  public ApplicationLayerResponse( String remoteSequenceNumber, String sequenceNumber ) {
    super( remoteSequenceNumber, sequenceNumber );
  }

}
