package br.com.zenlalin.protocols.system5;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Base for outgoing VisualVerification messages.
 */
public class ToSurgard {

	public String toXML() throws JAXBException {
		// The runtime subclass's @XmlRootElement names the root.
		Marshaller marshaller = JAXBContext.newInstance(getClass()).createMarshaller();
		StringWriter sw = new StringWriter();
		marshaller.marshal(this, sw);
		return sw.toString();
	}

}
