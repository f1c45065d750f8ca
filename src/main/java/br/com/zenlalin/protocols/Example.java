/*
 * Command-line decoder: the first argument picks a protocol and the second is the frame, and main
 * hands the frame to that protocol's parser, collecting either one result object or a list. The
 * visonic and system5 branches first parse the frame as XML through parseXml and then build
 * message objects by reflection. Each result is then printed: strings and nulls as they are, and
 * library objects as a multi-line reflective dump.
 */
package br.com.zenlalin.protocols;

import br.com.zenlalin.protocols.bosch.parser.EventParser;
import br.com.zenlalin.protocols.ecp.ECPParser;
import br.com.zenlalin.protocols.linear.Parser;
import br.com.zenlalin.protocols.powerseries.Packet;
import br.com.zenlalin.protocols.utils.PowerSeriesUtils;
import br.com.zenlalin.protocols.utils.Utils;
import br.com.zenlalin.protocols.vetti.CommandParser;
import br.com.zenlalin.protocols.visonic.CommandVisNap;
import br.com.zenlalin.protocols.visonic.VisNap;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.builder.MultilineRecursiveToStringStyle;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Decodes one frame given on the command line and prints what came back. Arguments: bosch and a
 * Java-escaped packet, ecp and its text, linear, vetti or powerseries and hex (powerseries takes an
 * optional key after it), visonic and vis_nap XML, or system5, its XML and the class to parse it.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Fewer than two arguments end in ArrayIndexOutOfBoundsException before any parsing
        // starts.
        String protocol = args[0];
        String frame = args[1];
        Object result;

        switch (protocol) {
            case "bosch":
                // unescapeJava turns typed escapes such as \n and \r into the control characters
                // that frame a packet.
                result = EventParser.getInstance().parse(StringEscapeUtils.unescapeJava(frame));
                break;
            case "ecp":
                result = ECPParser.parse(frame.getBytes());
                break;
            case "linear":
                Parser parser = new Parser();
                byte[] bytes = Utils.hexToByteArray(frame);
                // When isEventPacket is true, parseEvents returns a list that is printed one item
                // at a time; any other packet goes through parse.
                result = parser.isEventPacket(bytes) ? parser.parseEvents(bytes) : parser.parse(bytes);
                break;
            case "vetti":
                result = new CommandParser().parse(Utils.hexToByteArray(frame));
                break;
            case "powerseries":
                // A third argument is passed as the key to the three-argument Packet constructor;
                // without one, the one-argument constructor is used.
                result = PowerSeriesUtils.parse(args.length > 2
                        ? new Packet(Utils.hexToByteArray(frame), args[2], false)
                        : new Packet(Utils.hexToByteArray(frame)));
                break;
            case "visonic":
                Document document = parseXml(frame);
                List<Object> messages = new ArrayList<>();
                // Walks every child of the document's first node, looks up each node name, and
                // builds the matching VisNap subclass through its (Document, Node) constructor.
                for (Node node = document.getFirstChild().getFirstChild(); node != null; node = node.getNextSibling()) {
                    Class<? extends VisNap> delegateTo = CommandVisNap.getDelegateTo(node.getNodeName());
                    messages.add(delegateTo == null ? "unknown message: " + node.getNodeName()
                            : delegateTo.getConstructor(Document.class, Node.class).newInstance(document, node));
                }
                result = messages;
                break;
            case "system5":
                // The third argument names a class in the system5 package, which needs a public
                // constructor taking a Document; for subclasses of Command, parse() runs inside
                // this call.
                result = Class.forName("br.com.zenlalin.protocols.system5." + args[2])
                        .getConstructor(Document.class).newInstance(parseXml(frame));
                break;
            default:
                throw new IllegalArgumentException("Unknown protocol: " + protocol);
        }

        // A List result is printed one element per line; anything else is wrapped as a one-element
        // list.
        for (Object message : result instanceof List ? (List<?>) result : Collections.singletonList(result)) {
            System.out.println(message == null || message instanceof String ? message
                    : ReflectionToStringBuilder.toString(message, new MultilineRecursiveToStringStyle() {
                        @Override
                        protected boolean accept(Class<?> clazz) {
                            // Only this library's own classes are printed field by field.
                            return clazz.getName().startsWith("br.com.zenlalin") && !clazz.isEnum();
                        }
                    }));
        }
    }

    private static Document parseXml(String xml) throws Exception {
        // getBytes uses the platform default charset, so that charset decides the bytes handed to
        // the XML parser.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes()));
    }
}
