/*
 * Represents an alive message, which carries only the version attribute that VisNap reads.
 */
package br.com.zenlalin.protocols.visonic;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class VisNapAlive extends VisNap{

    public VisNapAlive(Document document, Node node) throws XMLParseException {
        super(document, node);
    }
    
}
