/*
 * Parsed arm-partition message; it keeps only the command code read by its base and reports the
 * arm-partition type.
 */
package br.com.zenlalin.protocols.powerseries;

public class ArmPartitionControl extends ApplicationLayer {

  public ArmPartitionControl( InternalPacket internalPacket ) {
    super( internalPacket );
  }

  @Override
  public Integer getType() {
    return PowerSeriesCommandType.ARM_PARTITION.getType();
  }
}
