/*
 * Reads an incoming file message. parse, which runs from the Command constructor, takes four
 * required attributes from the node and then scans its direct children, so camera, progress and
 * mime fill the remaining fields. All values stay as strings, and nothing converts the frame
 * numbers or progress values to numbers.
 */
package br.com.zenlalin.protocols.visonic;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VisNapFile extends VisNap {

    /**
     * These fields have no initializers because parse runs during the superclass constructor, and
     * an initializer would overwrite its results afterwards.
     */
    private String id;
    private String frameno;
    private String frameLength;
    private String evtRef;
    private String camerId;
    private String currentProgress;
    private String totalProgress;
    private String mime;
    
    public VisNapFile(Document document, Node node) throws XMLParseException {
        super(document, node);
    }

    @Override
    public void parse() {

        Node visNapFile = getNode();
        NamedNodeMap attributes = visNapFile.getAttributes();
        // Each of id, frameno, frame_length and evt_ref must be present; a missing one throws
        // NullPointerException.
        id = attributes.getNamedItem("id").getNodeValue();
        frameno = attributes.getNamedItem("frameno").getNodeValue();
        frameLength = attributes.getNamedItem("frame_length").getNodeValue();
        evtRef = attributes.getNamedItem("evt_ref").getNodeValue();

        NodeList nodeList = visNapFile.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            parseNode(nodeList.item(i));
        }
    }

    private void parseNode(Node node) {

        // Other child names, including whitespace text nodes, fall through, and a repeated element
        // overwrites the earlier value.
        switch (node.getNodeName()) {
            case "camera":
                
                NamedNodeMap attributes = node.getAttributes();
                camerId = attributes.getNamedItem("id").getNodeValue();
                break;
            case "progress":
                
                attributes = node.getAttributes();
                // For <progress current="3" total="10"/>, this stores "3" and "10" as text.
                currentProgress = attributes.getNamedItem("current").getNodeValue();
                totalProgress = attributes.getNamedItem("total").getNodeValue();
                break;
            case "mime":
                // An empty mime element has no first child, so this throws NullPointerException.
                mime = node.getFirstChild().getNodeValue();
                break;
        }
    }

    public String getId() {
        return id;
    }

    public String getFrameno() {
        return frameno;
    }

    public String getFrameLength() {
        return frameLength;
    }

    public String getEvtRef() {
        return evtRef;
    }
    
    public String getCamerId() {
        return camerId;
    }
    
    public String getCurrentProgress() {
        return currentProgress;
    }

    public String getTotalProgress() {
        return totalProgress;
    }

    public String getMime() {
        return mime;
    }
    
}
