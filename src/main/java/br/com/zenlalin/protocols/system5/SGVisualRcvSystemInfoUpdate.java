/*
 * Reads a system-information update from a DOM document. parse takes protocol_ver, Orig and SeqRCV
 * from the attributes of getDocumentFirstChild, then parseNodes walks two levels below the root
 * element and passes each grandchild to setContentFromXmlNodes, which fills status, lineCards and
 * the lc list. The getters report only what parse stored, so they return null or zero until it has
 * run.
 */
package br.com.zenlalin.protocols.system5;

import java.util.LinkedList;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SGVisualRcvSystemInfoUpdate extends SGVisual {

	private String protocolVer;
	private String orig;
	private String seqRCV;
	private String status;
	private int lineCards;
	private LinkedList<String> lc;

	public SGVisualRcvSystemInfoUpdate(Document document) throws XMLParseException {
		super(document);
	}

	@Override
	public void parse() throws XMLParseException {
		Node SG_Visual = this.getDocumentFirstChild();
		NamedNodeMap attributes = SG_Visual.getAttributes();
		// All three attributes are required: getNamedItem returns null for a missing one, and the
		// chained getNodeValue then throws NullPointerException.
		this.protocolVer = attributes.getNamedItem("protocol_ver").getNodeValue();
		this.orig = attributes.getNamedItem("Orig").getNodeValue();
		this.seqRCV = attributes.getNamedItem("SeqRCV").getNodeValue();
		this.parseNodes();
	}

	private void parseNodes() throws XMLParseException {
		// A new list on each call, so parsing again does not append to earlier LC values.
		this.lc = new LinkedList<String>();
		NodeList nodeList = this.getDocument().getDocumentElement().getChildNodes();

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			
			if (node instanceof Element) {
				NodeList childNodes = node.getChildNodes();

				for (int j = 0; j < childNodes.getLength(); j++) {
					Node cNode = childNodes.item(j);
					this.setContentFromXmlNodes(cNode);
				}
			}
		}
	}
	
	private void setContentFromXmlNodes(Node cNode) throws XMLParseException {
		if (cNode instanceof Element) {
			// The element's text is used, trimmed; an empty element gives "".
			String content = cNode.getTextContent().trim();

			switch (cNode.getNodeName()) {
				case "Status":
					this.status = content;
					break;
				case "Linecards":
					// Trimmed text such as " 4 " becomes 4; empty or non-numeric text makes
					// Integer.valueOf throw NumberFormatException.
					this.lineCards = Integer.valueOf(content);
					break;
				default:
					// Tags such as LC1 or LC12 are appended in document order, so list positions
					// follow element order, not the digits in the name; any other tag aborts the
					// parse, and the fields already set keep their values.
					if (cNode.getNodeName().startsWith("LC")) {
						this.lc.add(content);
					}
					else
						throw new XMLParseException("Invalid XML tag: " + cNode.getNodeName());
					
					break;
			}

		}
	}

	public String getProtocolVer() {
		return this.protocolVer;
	}

	public String getOrig() {
		return this.orig;
	}

	public String getSeqRCV() {
		return this.seqRCV;
	}

	public String getStatus() {
		return this.status;
	}

	public int getLineCards() {
		return this.lineCards;
	}

	/**
	 * Returns the list itself, so a caller's changes alter this object's state.
	 */
	public LinkedList<String> getLc() {
		return this.lc;
	}
}
