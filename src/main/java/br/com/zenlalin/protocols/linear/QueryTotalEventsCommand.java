/*
 * Builds the four-byte event-count request; its trailing zero is replaced by the checksum, 0+6+0 =
 * 6.
 */
package br.com.zenlalin.protocols.linear;

public class QueryTotalEventsCommand extends ServerCommand {
    private static final byte UNREAD_EVENTS = 0x00;
    private static final byte READ_TOTAL_EVENTS_IN_MEMORY = 0X06;


    public QueryTotalEventsCommand() {
        super(new byte[]{0, READ_TOTAL_EVENTS_IN_MEMORY, UNREAD_EVENTS, 0});
    }
}
