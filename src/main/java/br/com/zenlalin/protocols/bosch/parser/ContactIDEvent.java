/*
 * Event for Contact ID packets. The constructor fixes the message type to CONTACT_ID.
 * ContactIDParser fills the format, qualifier, group and auxiliary fields through package-private
 * setters, so only code in this package can populate them.
 */
package br.com.zenlalin.protocols.bosch.parser;

import br.com.zenlalin.protocols.bosch.MessageType;

public class ContactIDEvent extends BaseEvent {

    /**
     * Two characters taken from packet offsets 23-25 by ContactIDParser.
     */
    private String contactIDFormat; // CF (Code Format)
    private String qualifier;
    private String group;
    private String auxiliary;

    ContactIDEvent() {
        setMessageType(MessageType.CONTACT_ID);
    }

    public String getAuxiliary() {
        return auxiliary;
    }

    void setAuxiliary(String auxiliary) {
        this.auxiliary = auxiliary;
    }

    public String getContactIDFormat() {
        return contactIDFormat;
    }

    void setContactIDFormat(String contactIDFormat) {
        this.contactIDFormat = contactIDFormat;
    }

    public String getQualifier() {
        return qualifier;
    }

    void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public String getGroup() {
        return group;
    }

    void setGroup(String group) {
        this.group = group;
    }
}
