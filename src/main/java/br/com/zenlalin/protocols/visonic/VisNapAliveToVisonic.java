/*
 * Builds the outgoing alive reply: a vis_nap root that holds an empty alive element.
 */
package br.com.zenlalin.protocols.visonic;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "vis_nap")
public class VisNapAliveToVisonic extends ToVisonic {

    @XmlElement(name = "alive")
    public Alive getAlive() {
        return new Alive();
    }
}
