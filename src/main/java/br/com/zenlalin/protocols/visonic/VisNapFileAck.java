/*
 * Reads an incoming file acknowledgement: parse, which runs from the Command constructor, takes
 * the required file_ref attribute of the given node, and a missing one throws
 * NullPointerException.
 */
package br.com.zenlalin.protocols.visonic;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VisNapFileAck extends VisNap {
    
    /**
     * This field has no initializer, so the value set by parse during the superclass constructor
     * survives construction.
     */
    private String fileRef;

    public VisNapFileAck(Document document, Node node) throws XMLParseException {
        super(document, node);
    }

    @Override
    public void parse() {

        Node visNapFileAck = getNode();
        NamedNodeMap attributes = visNapFileAck.getAttributes();
        fileRef = attributes.getNamedItem("file_ref").getNodeValue();
        
    }

    public String getFileRef() {
        return fileRef;
    }
    
}
