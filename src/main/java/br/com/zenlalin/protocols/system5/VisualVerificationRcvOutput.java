/*
 * Extends the event parse to read a file fragment. After super.parse fills the event fields, it
 * reads the Type attribute of the first child element under the document's first node. It then
 * takes the text and the current and total attributes of each File element among that element's
 * children. A large file therefore arrives as a sequence of these messages, each described by its
 * part number and part count.
 */
package br.com.zenlalin.protocols.system5;

import br.com.zenlalin.protocols.utils.Utils;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VisualVerificationRcvOutput extends VisualVerificationRcvEventPresent {

	private String fileType;
	private String currentFilePartNumber;
	private String totalNumberOfFileParts;
	private String filePartContent;
	
	public VisualVerificationRcvOutput(Document document) throws XMLParseException {
		super(document);
	}
	
	@Override
	public void parse() throws XMLParseException {
		super.parse();
		
		// Type is required; a missing attribute makes getNamedItem return null and the call chain
		// throw NullPointerException.
		this.fileType = Utils.getFirstXmlChildElement(this.getDocument().getFirstChild()).getAttributes().getNamedItem("Type").getNodeValue();
		NodeList nodeList = Utils.getFirstXmlChildElement(this.getDocumentFirstChild()).getChildNodes();
		
		// The loop does not stop at a match, so when several File elements are present the last
		// one's values are kept.
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);

			if (node instanceof Element && "File".equals(node.getNodeName())) {
				// The text is kept untrimmed, unlike the event fields, so surrounding whitespace
				// is part of the content.
				this.filePartContent = node.getTextContent();
				NamedNodeMap attributes = node.getAttributes();
				// current and total are required on every File element; they are kept as strings,
				// so no numeric check is made.
				this.currentFilePartNumber = attributes.getNamedItem("current").getNodeValue();
				this.totalNumberOfFileParts = attributes.getNamedItem("total").getNodeValue();
			}
		}
	}
	
	public String getFileType() {
		return this.fileType;
	}
	
	public String getCurrentFilePartNumber() {
		return this.currentFilePartNumber;
	}
	
	public String getTotalNumberOfFileParts() {
		return this.totalNumberOfFileParts;
	}
	
	public String getFilePartContent() {
		return this.filePartContent;
	}
}
