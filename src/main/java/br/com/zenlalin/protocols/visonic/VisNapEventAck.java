/*
 * Reads an incoming event acknowledgement: parse, which runs from the Command constructor, takes
 * the evt_ref attribute of the given node.
 */
package br.com.zenlalin.protocols.visonic;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VisNapEventAck extends VisNap {

    private String evtRef;

    public VisNapEventAck(Document document, Node node) throws XMLParseException {
        super(document, node);
    }

    @Override
    public void parse() {
        Node visNapEventAck = getNode();
        NamedNodeMap attributes = visNapEventAck.getAttributes();
        // Without evt_ref, getNamedItem returns null and construction throws NullPointerException.
        evtRef = attributes.getNamedItem("evt_ref").getNodeValue();
    }

    public String getEvtRef() {
        return evtRef;
    }
}
