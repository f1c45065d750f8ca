/*
 * Parses a visual-verification event message from a DOM document. parse reads protocol_ver, Orig
 * and SeqRCV from the attributes of getDocumentFirstChild, then finds the first Event element
 * among the children of the first element under the document's first node. getEventProtocolType
 * chooses the SIA or Contact ID branch from the Event's Format content, and that branch copies the
 * tag texts of the Event's first child element into the event fields. Subclasses call this parse
 * before reading their own data.
 */
package br.com.zenlalin.protocols.system5;

import br.com.zenlalin.protocols.utils.Utils;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VisualVerificationRcvEventPresent extends VisualVerification {

	private String protocolVer;
	private String orig;
	private String seqRcv;
	/**
	 * These event fields stay null when no Event element is found or when the event lacks the
	 * matching tag.
	 */
	private String unique;
	private String mlrOutput;
	private String dnis;
	private String totalTxFiles;
	private String filmId;
	private String date;
	private String time;
	private String cameraNum;
	private String account;
	private String auxiliary;
	private String partition;
	
	public VisualVerificationRcvEventPresent(Document document) throws XMLParseException {
		super(document);
	}

	public void parse() throws XMLParseException {
		Node visualVerification = this.getDocumentFirstChild();
		NamedNodeMap attributes = visualVerification.getAttributes();
		
		// These attributes are required; a missing one makes getNamedItem return null and the
		// getNodeValue call throw.
		this.protocolVer = attributes.getNamedItem("protocol_ver").getNodeValue();
		this.orig = attributes.getNamedItem("Orig").getNodeValue();
		this.seqRcv = attributes.getNamedItem("SeqRCV").getNodeValue();
		NodeList nodeList = Utils.getFirstXmlChildElement(this.getDocument().getFirstChild()).getChildNodes();

		for(int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
		
			// Matching is case-sensitive on the tag name; text and whitespace nodes between
			// elements are skipped.
			if (node instanceof Element && "Event".equals(node.getNodeName())) {
				NodeList eventNodes = node.getChildNodes();
				
				// Only an exact, case-sensitive "SIA" chooses the SIA branch; any other value,
				// including "" when no element child exists, goes to Contact ID.
				if(this.getEventProtocolType(eventNodes).equals("SIA")){
					// Only the Event's first child element is parsed; its sibling elements are not
					// read.
					this.parseXmlNodesForSiaEvents(Utils.getFirstXmlChildElement(node).getChildNodes());
				} else {
					this.parseNodesForContactIdEvents(Utils.getFirstXmlChildElement(node).getChildNodes());
				}
				
				// Stops after the first Event, so any later Event elements are ignored.
				break;
			}
		}
	}

	/**
	 * Returns the Format of the last element in the list, or "" when it holds none.
	 */
	private String getEventProtocolType(NodeList nodeList) {
		String type = "";

		for(int i = 0; i< nodeList.getLength(); i++) {
			// Text nodes between the elements are skipped.
			if (nodeList.item(i) instanceof Element) {
				// Format is looked up one level down, inside each element child, and each element
				// child overwrites the previous result.
				type = Utils.getXmlTagContent(Utils.getXmlChildByName((Element) nodeList.item(i), "Format"));
			}
		}

		return type;
	}
	
	private void parseXmlNodesForSiaEvents(NodeList nodeList) throws XMLParseException {
		for(int i = 0; i< nodeList.getLength(); i++) {
			Node node = nodeList.item(i);

			if (node instanceof Element) {
				this.setContentFromXmlNodesForSiaEvents(node);
			}
		}
	}

	/**
	 * Copies one tag's trimmed text into its field; a repeated tag keeps its last value.
	 */
	private void setContentFromXmlNodesForSiaEvents(Node cNode) throws XMLParseException {
		if (cNode instanceof Element) {
			// The element's text is used, trimmed; an empty element gives "".
			String content = cNode.getTextContent().trim();

			switch (cNode.getNodeName()) {
				case "Unique":
					this.unique = content;
					break;
				case "MLR_output":
					this.mlrOutput = content;
					break;
				case "DNIS":
					this.dnis = content;
					break;
				case "Total_tx_files":
					this.totalTxFiles = content;
					break;
				case "Film_ID":
					this.filmId = content;
					break;
				case "Date":
					this.date = content;
					break;
				case "Time":
					this.time = content;
					break;
				case "CameraNum":
					this.cameraNum = content;
					break;
				case "Event_account":
					this.account = content;
					break;
				// Event_zone is stored as auxiliary and Event_group as partition, so the getter
				// names differ from the tag names.
				case "Event_zone":
					this.auxiliary = content;
					break;
				case "Event_group":
					this.partition = content;
					break;
				// Unknown tags are ignored here, whereas SGVisualRcvSystemInfoUpdate rejects them.
				default:
					break;
			}
		}
	}

	private void parseNodesForContactIdEvents(NodeList nodeList) throws XMLParseException {
		for(int i = 0; i< nodeList.getLength(); i++) {
			Node node = nodeList.item(i);

			if (node instanceof Element) {
				this.setContentFromXmlNodesForContactIdEvents(node);
			}
		}
	}

	/**
	 * Maps the same tags to the same fields as the SIA method, so both branches give the same
	 * result and a change to one should be matched in the other.
	 */
	private void setContentFromXmlNodesForContactIdEvents(Node cNode) throws XMLParseException {
		if (cNode instanceof Element) {
			// getTextContent joins the text of all descendants before trimming, so nested markup
			// is flattened into one string.
			String content = cNode.getTextContent().trim();

			switch (cNode.getNodeName()) {
				case "Unique":
					this.unique = content;
					break;
				case "MLR_output":
					this.mlrOutput = content;
					break;
				case "DNIS":
					this.dnis = content;
					break;
				case "Total_tx_files":
					this.totalTxFiles = content;
					break;
				case "Film_ID":
					this.filmId = content;
					break;
				case "Date":
					this.date = content;
					break;
				case "Time":
					this.time = content;
					break;
				case "CameraNum":
					this.cameraNum = content;
					break;
				case "Event_account":
					this.account = content;
					break;
				case "Event_zone":
					this.auxiliary = content;
					break;
				case "Event_group":
					this.partition = content;
					break;
				default:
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

	public String getSeqRcv() {
		return this.seqRcv;
	}

	public String getDnis() {
		return this.dnis;
	}

	public String getUnique() {
		return this.unique;
	}

	public String getMlrOutput() {
		return this.mlrOutput;
	}

	public String getTotalTxFiles() {
		return this.totalTxFiles;
	}

	public String getFilmId() {
		return this.filmId;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return this.time;
	}

	public String getCameraNum() {
		return this.cameraNum;
	}

	public String getAccount() {
		return this.account;
	}

	public String getAuxiliary() {
		return this.auxiliary;
	}
	
	public String getPartition() {
		return this.partition;
	}
}
