package br.com.zenlalin.protocols.linear;

public class QueryTotalDevicesResponse extends ClientCommand {
    /**
     * Reply bytes 2 and 3 as one number, high byte first, so bytes 1 and 0 give 256.
     */
    private final short totalDevices;

    public QueryTotalDevicesResponse(final short totalDevices) {
        this.totalDevices = totalDevices;
    }

    public short getTotalDevices() {
        return totalDevices;
    }
}
