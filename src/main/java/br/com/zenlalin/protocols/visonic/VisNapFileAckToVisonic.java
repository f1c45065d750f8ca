/*
 * Builds an outgoing file acknowledgement: a vis_nap root with a file_ack element that carries
 * file_ref.
 */
package br.com.zenlalin.protocols.visonic;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "vis_nap")
public class VisNapFileAckToVisonic extends ToVisonic {

    private FileAck fileAck;

    /**
     * Used by JAXB; fileAck stays null, so file_ack is omitted.
     */
    public VisNapFileAckToVisonic() {
    }

    public VisNapFileAckToVisonic(String fileRef) {
        this.fileAck = new FileAck(fileRef);
    }

    @XmlElement(name = "file_ack")
    public FileAck getFileAck() {
        return fileAck;
    }

}
