/*
 * Adds the version attribute of the document's root element to Command parsing. The superclass
 * constructor first runs the subclass parse hook, and then parseVisNap reads version from the
 * document's first child.
 */
package br.com.zenlalin.protocols.visonic;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VisNap extends Command {

    private String version;
    private Node node;

    public VisNap(Document document, Node node) throws XMLParseException {
        super(document, node);
        parseVisNap();
    }

    private void parseVisNap() {
        Node visNap = getDocumentFirstChild();
        NamedNodeMap attributes = visNap.getAttributes();
        version = attributes.getNamedItem("version").getNodeValue();
    }

    public String getVersion() {
        return version;
    }

}
