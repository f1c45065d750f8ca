/*
 * Command subtype that passes the DOM document to Command unchanged and adds no state or behavior
 * of its own.
 */
package br.com.zenlalin.protocols.system5;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;

public class VisualVerification extends Command {
	
	public VisualVerification(Document document) throws XMLParseException {
		super(document);
	}
}
