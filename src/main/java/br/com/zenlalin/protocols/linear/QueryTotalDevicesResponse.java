package br.com.zenlalin.protocols.linear;

public class QueryTotalDevicesResponse extends ClientCommand {
    /**
     * Decimal digits of reply bytes 2 and 3 joined, so bytes 1 and 23 give 123.
     */
    private final short totalDevices;

    public QueryTotalDevicesResponse(final short totalDevices) {
        this.totalDevices = totalDevices;
    }

    public short getTotalDevices() {
        return totalDevices;
    }
}
