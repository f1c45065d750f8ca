/*
 * Reads a protocol element into strings. parse, which runs from the EventAttributes constructor,
 * takes the id attribute and then passes each direct child to parseNode, which fills fields by
 * element name. Text fields come from an element's first child, while event, device, location and
 * user supply id and type attributes. Children with other names, including whitespace text nodes,
 * are ignored.
 */
package br.com.zenlalin.protocols.visonic;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EventProtocol extends EventAttributes {

    /**
     * These fields have no initializers because parse runs inside the superclass constructor; an
     * initializer would run afterwards and overwrite the parsed value.
     */
    private String protocolId;
    private String account;
    private String code;
    private String group;
    private String zone;
    private String message;
    private String eventId;
    private String eventType;
    private String deviceId;
    private String deviceType;
    private String locationId;
    private String locationType;
    private String userId;
    private String userType;

    public EventProtocol(Node node) {
        super(node);
    }

    @Override
    public void parse() {

        Node node = getNode();
        NamedNodeMap attributes = node.getAttributes();
        // A missing id attribute makes getNamedItem return null, so getNodeValue throws
        // NullPointerException and construction fails.
        protocolId = attributes.getNamedItem("id").getNodeValue();

        NodeList nodeList = node.getChildNodes();
        // If a name repeats among the children, the last occurrence wins, since each case simply
        // assigns its field.
        for (int i = 0; i < nodeList.getLength(); i++) {
            parseNode(nodeList.item(i));
        }
    }

    private void parseNode(Node node) {

        // Only direct children are examined; elements nested below them are not visited.
        switch (node.getNodeName()) {
            case "account":
                // An empty element such as <account/> has no first child, so this throws
                // NullPointerException; <account>1234</account> yields "1234".
                account = node.getFirstChild().getNodeValue();
                break;
            case "code":
                code = node.getFirstChild().getNodeValue();
                break;
            case "group":
                group = node.getFirstChild().getNodeValue();
                break;
            case "zone":
                zone = node.getFirstChild().getNodeValue();
                break;
            case "message":
                message = node.getFirstChild().getNodeValue();
                break;
            case "event":

                // Both id and type are required on event, device, location and user; if either is
                // missing, a NullPointerException is thrown.
                NamedNodeMap attributes = node.getAttributes();
                eventId = attributes.getNamedItem("id").getNodeValue();
                eventType = attributes.getNamedItem("type").getNodeValue();
                break;
            case "device":

                attributes = node.getAttributes();
                deviceId = attributes.getNamedItem("id").getNodeValue();
                deviceType = attributes.getNamedItem("type").getNodeValue();
                break;
            case "location":

                attributes = node.getAttributes();
                locationId = attributes.getNamedItem("id").getNodeValue();
                locationType = attributes.getNamedItem("type").getNodeValue();
                break;
            case "user":

                attributes = node.getAttributes();
                userId = attributes.getNamedItem("id").getNodeValue();
                userType = attributes.getNamedItem("type").getNodeValue();
                break;
        }
    }

    public String getProtocolId() {
        return protocolId;
    }

    public String getAccount() {
        return account;
    }

    public String getCode() {
        return code;
    }

    public String getGroup() {
        return group;
    }

    public String getZone() {
        return zone;
    }

    public String getMessage() {
        return message;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

}
