/*
 * JAXB-mapped request with root element VisualVerification that asks for a records list. It
 * carries Dest, SeqACS and JobID as attributes, and the presence of the ACS_Records_list_request
 * child is the request itself.
 */
package br.com.zenlalin.protocols.system5;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "VisualVerification")
public class VisualVerificationAcsRecordsListRequest extends ToSurgard {

	private String dest;
	/**
	 * A SeqACS attribute, not the SeqRCV carried by the acknowledgement replies.
	 */
	private String seqACS;
	private String jobID;

	public VisualVerificationAcsRecordsListRequest() {}
	
	public VisualVerificationAcsRecordsListRequest(String dest, String seqACS, String jobID) {
		this.dest = dest;
		this.seqACS = seqACS;
		this.jobID = jobID;
	}
	
	@XmlAttribute(name = "Dest")
	public String getDest() {
		return this.dest;
	}

	@XmlAttribute(name = "SeqACS")
	public String getSeqACS() {
		return this.seqACS;
	}

	@XmlAttribute(name = "JobID")
	public String getJobID() {
		return this.jobID;
	}

	@XmlElement(name = "ACS_Records_list_request")
	public ACSRecordsListRequest getACS() {
		return new ACSRecordsListRequest();
	}

	/**
	 * Has no properties, so JAXB marshals it as an empty element.
	 */
	public static class ACSRecordsListRequest {
		public ACSRecordsListRequest() {}
	}

}
