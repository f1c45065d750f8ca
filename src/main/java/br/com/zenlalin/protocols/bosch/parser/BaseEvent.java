/*
 * Holds the header fields shared by every parsed event: sequence, receiver and line from the
 * packet header, plus account, event code, message type and the matched template. The header
 * setters are package-private and check lengths of 4, 2 and 2 characters. A malformed header
 * therefore makes parsing throw IllegalArgumentException instead of returning an event.
 */
package br.com.zenlalin.protocols.bosch.parser;

import br.com.zenlalin.protocols.bosch.MessageType;

/**
 * Mensagem de protocolo raiz.
 */
public abstract class BaseEvent {

    private String sequence;
    private String receiver;
    private String line;
    private String account;
    private MessageType messageType;
    /**
     * Protected so subclasses can read it directly; Modem4Event.isLinkTest checks it for blank.
     */
    protected String event;

    /**
     * Set by EventParser.parse to the Java-escaped format of the template that matched the packet.
     */
    protected String template;

    public String getSequence() {
        return sequence;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getLine() {
        return line;
    }

    void setSequence(String sequence) {
        // A null argument fails here with NullPointerException before any length check, and the
        // same holds for setReceiver and setLine.
        if (sequence.length() != 4) {
            throw new IllegalArgumentException("Invalid sequence number: " + sequence);
        }
        this.sequence = sequence;
    }

    void setReceiver(String receiver) {
        if (receiver.length() != 2) {
            throw new IllegalArgumentException("Invalid receiver number: " + receiver);
        }
        this.receiver = receiver;
    }

    void setLine(String line) {
        if (line.length() != 2) {
            throw new IllegalArgumentException("Invalid receiver number: " + line);
        }
        this.line = line;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Protected rather than package-private so ContactIDParser and Modem4Parser can set it; null
     * is accepted.
     */
    protected void setAccount(String account) {
        this.account = account;
    }

    void setTemplate(String template) {
        this.template = template;
    }

    public String getEvent() {
        return event;
    }

    protected void setEvent(String event) {
        this.event = event;
    }
}
