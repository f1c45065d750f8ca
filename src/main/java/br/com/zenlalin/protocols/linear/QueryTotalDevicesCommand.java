/*
 * Builds the three-byte device-count request; its trailing zero becomes the checksum, 0+7 = 7.
 */
package br.com.zenlalin.protocols.linear;

public class QueryTotalDevicesCommand extends ServerCommand {
    private static final byte READ_TOTAL_DEVICES_IN_MEMORY = 0X07;

    public QueryTotalDevicesCommand() {
        super(new byte[]{0, READ_TOTAL_DEVICES_IN_MEMORY, 0});
    }
}
