/*
 * JAXB-mapped reply whose root element is VisualVerification, with Dest and SeqRCV as attributes
 * and an ACK child element.
 */
package br.com.zenlalin.protocols.system5;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "VisualVerification")
public class VisualVerificationAck extends ToSurgard {
	
	private String dest;
	private String seqRCV;
	
	/**
	 * No-argument constructor for JAXB; Dest and SeqRCV are left null.
	 */
	public VisualVerificationAck() {}
	
	public VisualVerificationAck(String dest, String seqRCV) {
		this.dest = dest;
		this.seqRCV = seqRCV;
	}
	
	@XmlAttribute(name = "Dest")
	public String getDest() {
		return this.dest;
	}
	
	@XmlAttribute(name = "SeqRCV")
	public String getSeqRCV() {
		return this.seqRCV;
	}
	
	@XmlElement
	public ACK getACK() {
		// A new ACK is built on each call, so the element carries no stored state.
		return new ACK();
	}

}
