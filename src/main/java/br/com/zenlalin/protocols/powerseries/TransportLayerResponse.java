/*
 * Outbound counterpart of TransportLayer: prefixes the subclass's application bytes with the
 * sequence byte and then the remote sequence byte. Each hex argument keeps only its first byte.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.utils.Utils;

public abstract class TransportLayerResponse extends DataLinkLayerResponse {

    private static final int TRANSPORT_LAYER_ATTRIBUTES = 2;
    private final byte remoteSequenceNumber;
    private final byte sequenceNumber;

    public TransportLayerResponse(final String remoteSequenceNumber, final String sequenceNumber) {
        this.remoteSequenceNumber = Utils.hexToByteArray(remoteSequenceNumber)[0];
        this.sequenceNumber = Utils.hexToByteArray(sequenceNumber)[0];
    }

    @Override
    public byte[] getTransportLayerData() throws Exception {
        final byte[] appLayer = this.getApplicationLayerData();
        // Example: sequence "01", remote "02" and application bytes 06 0E give 01 02 06 0E. The
        // output puts the two sequence bytes in the reverse of the constructor's argument order.
        final byte[] transportLayer = new byte[appLayer.length + TRANSPORT_LAYER_ATTRIBUTES];
        transportLayer[0] = sequenceNumber;
        transportLayer[1] = remoteSequenceNumber;
        if (appLayer.length > 0)
            for (int i = 0; i < appLayer.length; i++)
                transportLayer[i + TRANSPORT_LAYER_ATTRIBUTES] = appLayer[i];
        return transportLayer;
    }

    public abstract byte[] getApplicationLayerData() throws Exception;

}
