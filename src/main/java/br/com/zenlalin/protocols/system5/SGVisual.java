package br.com.zenlalin.protocols.system5;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;

/**
 * Base type for the parsed SG_Visual messages; adds nothing beyond Command.
 */
public class SGVisual extends Command {

	public SGVisual(Document document) throws XMLParseException {
		super(document);
	}
}
