/*
 * Base for commands received from a client.
 */
package br.com.zenlalin.protocols.linear;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public abstract class ClientCommand {

	/**
	 * Lists each subclass's fields by reflection in short-prefix form; a field-less KeepAlive
	 * prints as KeepAlive[].
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

}
