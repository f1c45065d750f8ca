/*
 * JAXB-mapped reply with root element VisualVerification that answers an event-present message.
 * Dest, SeqRCV and JobID come from the constructor and marshal as attributes. The
 * ACS_Event_present_resp child holds a Resp element whose text is fixed.
 */
package br.com.zenlalin.protocols.system5;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "VisualVerification")
public class VisualVerificationAcsEventPresent extends ToSurgard {

	private String dest;
	private String seqRCV;
	private String jobID;

	/**
	 * No-argument constructor for JAXB; all three attributes stay null.
	 */
	public VisualVerificationAcsEventPresent() {}
	
	public VisualVerificationAcsEventPresent(String dest, String seqRCV, String jobID) {
		this.dest = dest;
		this.seqRCV = seqRCV;
		this.jobID = jobID;
	}
	
	@XmlAttribute(name = "Dest")
	public String getDest() {
		return this.dest;
	}

	@XmlAttribute(name = "SeqRCV")
	public String getSeqRCV() {
		return this.seqRCV;
	}

	@XmlAttribute(name = "JobID")
	public String getJobID() {
		return this.jobID;
	}
	
	@XmlElement(name = "ACS_Event_present_resp")
	public ACSEventPresent getACS() {
		return new ACSEventPresent();
	}
	
	/**
	 * Static nested class, so it can be created without an enclosing instance.
	 */
	public static class ACSEventPresent {
		
		public ACSEventPresent(){}
		
		@XmlElement(name = "Resp")
		public String getResp() {
			// The response is constant: every marshalled message carries Auto_Still, whatever the
			// event.
			return "Auto_Still";
		}
		
	}
}
