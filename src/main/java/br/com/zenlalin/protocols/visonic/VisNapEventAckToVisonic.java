/*
 * Builds an outgoing event acknowledgement: a vis_nap root with an event_ack element that carries
 * evt_ref.
 */
package br.com.zenlalin.protocols.visonic;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "vis_nap")
public class VisNapEventAckToVisonic extends ToVisonic{
    
    private EventAck eventAck;

    /**
     * Used by JAXB; eventAck stays null, so the event_ack element is left out.
     */
    public VisNapEventAckToVisonic() {
    }

    public VisNapEventAckToVisonic(String evtRef) {
        this.eventAck = new EventAck(evtRef);
    }
    
    @XmlElement(name = "event_ack")
    public EventAck getEventAck() {
        return eventAck;
    }
    
    
}
