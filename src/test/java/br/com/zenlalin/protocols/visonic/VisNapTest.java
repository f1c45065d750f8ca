/*
 * Checks the Visonic vis_nap message classes against one document that holds every message kind as
 * a child of vis_nap. The message helper reparses that document, picks a child by position, asks
 * CommandVisNap.getDelegateTo for the class named by the child's tag, and builds it by reflection.
 * Each test casts the result and checks its getters. The last test compares the exact XML of the
 * three replies.
 */
package br.com.zenlalin.protocols.visonic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

class VisNapTest {

    /**
     * Children of vis_nap by index: 0 alive, 1 event 7, 2 event_ack, 3 file, 4 file_ack, 5 event 8
     * with no protocol. The only whitespace sits inside event 7, so it does not shift these
     * indexes, but the event decoder must skip it.
     */
    private static final String XML = "<vis_nap version=\"2\"><alive/>"
            + "<event id=\"7\">\n  <protocol id=\"cid\"><account>1234</account><code>E130</code><group>01</group>"
            + "<zone>003</zone><message>Burglary</message><event id=\"1\" type=\"alarm\"/><device id=\"3\" type=\"pir\"/>"
            + "<location id=\"2\" type=\"hall\"/><user id=\"9\" type=\"master\"/></protocol></event>"
            + "<event_ack evt_ref=\"7\"/>"
            + "<file id=\"9\" frameno=\"1\" frame_length=\"100\" evt_ref=\"7\"><camera id=\"2\"/>"
            + "<progress current=\"1\" total=\"3\"/><mime>image/jpeg</mime></file>"
            + "<file_ack file_ref=\"9\"/><event id=\"8\"/></vis_nap>";

    /**
     * Parses the n-th child of vis_nap with the class that getDelegateTo names for it.
     */
    private static VisNap message(int index) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(XML.getBytes()));
        // getFirstChild is the vis_nap element only because nothing comes before it. item(index)
        // counts text nodes too, so whitespace between the children would move every index.
        Node node = document.getFirstChild().getChildNodes().item(index);
        // getConstructor finds only public constructors, so each delegate class needs a public
        // (Document, Node) constructor.
        return CommandVisNap.getDelegateTo(node.getNodeName()).getConstructor(Document.class, Node.class)
                .newInstance(document, node);
    }

    @Test
    void decodesAliveAndEvent() throws Exception {
        assertEquals("2", ((VisNapAlive) message(0)).getVersion());

        VisNapEvent event = (VisNapEvent) message(1);
        assertEquals("7", event.getId());
        EventProtocol protocol = event.getEventProtocol();
        assertEquals("cid", protocol.getProtocolId());
        assertEquals("1234", protocol.getAccount());
        assertEquals("E130", protocol.getCode());
        assertEquals("01", protocol.getGroup());
        assertEquals("003", protocol.getZone());
        assertEquals("Burglary", protocol.getMessage());
        // The nested event, device, location and user elements each give an id and a type through
        // their attributes.
        assertEquals("1", protocol.getEventId());
        assertEquals("alarm", protocol.getEventType());
        assertEquals("3", protocol.getDeviceId());
        assertEquals("pir", protocol.getDeviceType());
        assertEquals("2", protocol.getLocationId());
        assertEquals("hall", protocol.getLocationType());
        assertEquals("9", protocol.getUserId());
        assertEquals("master", protocol.getUserType());

        // With no protocol child, the event still decodes, but its protocol is null.
        assertNull(((VisNapEvent) message(5)).getEventProtocol());
    }

    @Test
    void decodesAcksAndFile() throws Exception {
        assertEquals("7", ((VisNapEventAck) message(2)).getEvtRef());
        assertEquals("9", ((VisNapFileAck) message(4)).getFileRef());

        VisNapFile file = (VisNapFile) message(3);
        assertEquals("9", file.getId());
        assertEquals("1", file.getFrameno());
        assertEquals("100", file.getFrameLength());
        assertEquals("7", file.getEvtRef());
        // Read from the id attribute of the nested camera element.
        assertEquals("2", file.getCamerId());
        assertEquals("1", file.getCurrentProgress());
        assertEquals("3", file.getTotalProgress());
        assertEquals("image/jpeg", file.getMime());

        // An unknown tag name gives null rather than an exception.
        assertNull(CommandVisNap.getDelegateTo("other"));
    }

    @Test
    void writesReplies() throws Exception {
        // Replies always use version 1 and the vis_nap default namespace, even though the incoming
        // message is version 2.
        String prolog = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                + "<vis_nap version=\"1\" xmlns=\"http://www.visonic.com/schemas/vis_nap\">";
        assertEquals(prolog + "<alive/></vis_nap>", new VisNapAliveToVisonic().toXML());
        assertEquals(prolog + "<event_ack evt_ref=\"7\"/></vis_nap>", new VisNapEventAckToVisonic("7").toXML());
        assertEquals(prolog + "<file_ack file_ref=\"9\"/></vis_nap>", new VisNapFileAckToVisonic("9").toXML());
    }
}
