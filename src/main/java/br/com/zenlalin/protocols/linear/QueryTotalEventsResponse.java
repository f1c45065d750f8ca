package br.com.zenlalin.protocols.linear;

public class QueryTotalEventsResponse extends ClientCommand {
    /**
     * Decimal digits of reply bytes 3 and 4 joined, so bytes 2 and 7 give 27.
     */
    private final short totalEvents;

    public QueryTotalEventsResponse(final short totalEvents) {
        this.totalEvents = totalEvents;
    }

    public short getTotalEvents() {
        return totalEvents;
    }
}
