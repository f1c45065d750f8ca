/*
 * Keeps a request frame for sending, with its last byte set to the sum of the earlier bytes, cut
 * to one byte.
 */
package br.com.zenlalin.protocols.linear;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public abstract class ServerCommand {
    protected byte[] data;

    ServerCommand() {
    }

    ServerCommand(final byte[] data) {
        // Writes into the caller's array in place, so its last slot must be spare.
        data[data.length - 1] = Parser.calculateCrc(data);

        this.data = data;
    }

    public byte[] getBytes() {
        return data;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
