package br.com.zenlalin.protocols.visonic;

import br.com.zenlalin.protocols.utils.Utils;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VisNapEvent extends VisNap {

    private String id;
    private EventProtocol eventProtocol;

    public VisNapEvent(Document document, Node node) throws XMLParseException {
        super(document, node);
    }

    @Override
    public void parse() {

        // "id" is required.
        Node visNapEvent = getNode();
        NamedNodeMap attributes = visNapEvent.getAttributes();
        id = attributes.getNamedItem("id").getNodeValue();

        // Only the first element child is examined; text before it is skipped. If there is none, or
        // it is any other element, eventProtocol stays null.
        Node node = Utils.getFirstXmlChildElement(visNapEvent);

        switch (node == null ? "" : node.getNodeName()) {
            case "protocol":
                eventProtocol = new EventProtocol(node);
                break;
        }
    }

    public String getId() {
        return id;
    }

    public EventProtocol getEventProtocol() {
        return eventProtocol;
    }

}
