/*
 * Base for outgoing messages. toXML marshals the runtime subclass with JAXB, so each subclass's
 * @XmlRootElement and getters decide the body, and the xmlns and version getters add two
 * attributes to the root.
 */
package br.com.zenlalin.protocols.visonic;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAttribute;

public class ToVisonic {

    private final String xmlns = "http://www.visonic.com/schemas/vis_nap";
    private final String version = "1";

    public String toXML() throws JAXBException {
        // A new JAXBContext is built for the concrete class on every call. Marshalling an instance
        // whose class lacks @XmlRootElement makes JAXB throw.
        Marshaller marshaller = JAXBContext.newInstance(getClass()).createMarshaller();
        StringWriter sw = new StringWriter();
        marshaller.marshal(this, sw);
        return sw.toString();
    }

    @XmlAttribute(name = "xmlns")
    public String getXmlns() {
        return xmlns;
    }

    @XmlAttribute(name = "version")
    public String getVersion() {
        return version;
    }

    public static class EventAck {

        private final String evtRef;

        /**
         * JAXB needs a no-argument constructor for the classes it binds; this one leaves evt_ref
         * null.
         */
        protected EventAck() {
            this(null);
        }

        EventAck(String evtRef) {
            this.evtRef = evtRef;
        }

        @XmlAttribute(name = "evt_ref")
        public String getEvtRef() {
            return evtRef;
        }
    }

    public static class FileAck {

        private final String fileRef;

        protected FileAck() {
            this(null);
        }

        FileAck(String fileRef) {
            this.fileRef = fileRef;
        }

        @XmlAttribute(name = "file_ref")
        public String getFileRef() {
            return fileRef;
        }

    }

    public static class Alive {

    }

}
