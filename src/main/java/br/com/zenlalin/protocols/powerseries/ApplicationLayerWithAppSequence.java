/*
 * Adds to the parsed application layer the one-byte app sequence at hex characters 8 to 10, right
 * after the command code; data shorter than ten characters throws.
 */
package br.com.zenlalin.protocols.powerseries;

public abstract class ApplicationLayerWithAppSequence extends ApplicationLayer {
  private final String appSequence;

  public ApplicationLayerWithAppSequence( InternalPacket internalPacket ) {
    super( internalPacket );
    this.appSequence = internalPacket.getData().substring( 8, 10 );
  }

  public String getAppSequence() {
    return appSequence;
  }
}
