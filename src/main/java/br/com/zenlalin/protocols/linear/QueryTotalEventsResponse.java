package br.com.zenlalin.protocols.linear;

public class QueryTotalEventsResponse extends ClientCommand {
    /**
     * Reply bytes 3 and 4 as one number, high byte first, so bytes 1 and 0 give 256.
     */
    private final short totalEvents;

    public QueryTotalEventsResponse(final short totalEvents) {
        this.totalEvents = totalEvents;
    }

    public short getTotalEvents() {
        return totalEvents;
    }
}
