package br.com.zenlalin.protocols.system5;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Base for parsed messages. It holds the whole document; parse() runs here, before any subclass
 * constructor body.
 */
public class Command {

	private final Document document;

	public Command(Document document) throws XMLParseException {
		this.document = document;
		parse();
	}

	public void parse() throws XMLParseException {

	}

	public Node getDocumentFirstChild() {
		return document.getFirstChild();
	}

	public Document getDocument() {
		return document;
	}

}
