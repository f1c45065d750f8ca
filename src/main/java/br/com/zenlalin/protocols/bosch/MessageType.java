/*
 * Message families of parsed events, each holding a one-character code.
 */
package br.com.zenlalin.protocols.bosch;

public enum MessageType {
    MODEM_4('\t'), CONTACT_ID('a');

    public final char code;

    MessageType(char code) {
        this.code = code;
    }
}
