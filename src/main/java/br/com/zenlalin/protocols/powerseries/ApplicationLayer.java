/*
 * Base for parsed application-layer messages; it reads the command code from hex characters 4 to 8
 * of the packet data, or leaves it empty when the data is empty.
 */
package br.com.zenlalin.protocols.powerseries;

import br.com.zenlalin.protocols.BaseCommand;

import org.apache.commons.lang3.StringUtils;

public abstract class ApplicationLayer extends BaseCommand {
	private String command = StringUtils.EMPTY;

	public ApplicationLayer(InternalPacket internalPacket) {
		// Non-empty data shorter than eight characters throws StringIndexOutOfBoundsException.
		if (internalPacket.getData().length() > 0) {
			this.command = internalPacket.getData().substring(4, 8);
		}
	}

	public String getCommand() {
		return command;
	}
}
