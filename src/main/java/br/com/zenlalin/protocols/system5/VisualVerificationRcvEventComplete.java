/*
 * Extends the event-present parse with two attributes of the first child element under the
 * document's first node: Partial becomes a boolean and Total_jpgs_sent is kept as text.
 */
package br.com.zenlalin.protocols.system5;

import br.com.zenlalin.protocols.utils.Utils;

import javax.management.modelmbean.XMLParseException;

import org.apache.commons.lang3.BooleanUtils;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class VisualVerificationRcvEventComplete extends VisualVerificationRcvEventPresent {

	private boolean partial;
	private String totalJpgsSent;
	
	public VisualVerificationRcvEventComplete(Document document) throws XMLParseException {
		super(document);
	}

	public void parse() throws XMLParseException {
		// Runs first so all the event fields are filled before the extra attributes are read.
		super.parse();
		
		Node visualVerification = Utils.getFirstXmlChildElement(this.getDocumentFirstChild());
		NamedNodeMap attributes = visualVerification.getAttributes();
		
		Node nodePartial = attributes.getNamedItem("Partial");
		// Both attributes are optional: when one is absent, partial stays false and totalJpgsSent
		// stays null.
		if(nodePartial != null){
			// Follows BooleanUtils rules: for example "true" or "yes" in any case gives true, and
			// unrecognized text gives false.
			this.partial = BooleanUtils.toBoolean(nodePartial.getNodeValue());
		}
		
		Node nodeTotalJpgsSent = attributes.getNamedItem("Total_jpgs_sent");
		if(nodeTotalJpgsSent != null){
			this.totalJpgsSent = nodeTotalJpgsSent.getNodeValue();
		}
	}
	
	public boolean isPartial() {
		return partial;
	}

	public String getTotalJpgsSent() {
		return totalJpgsSent;
	}

}
