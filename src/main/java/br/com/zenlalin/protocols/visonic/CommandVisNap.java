/*
 * Maps a command name string to the VisNap subclass that parses it, scanning the five constants in
 * declaration order.
 */
package br.com.zenlalin.protocols.visonic;

public enum CommandVisNap {

    ALIVE(VisNapAlive.class, "alive"),
    EVENT(VisNapEvent.class, "event"),
    EVENT_ACK(VisNapEventAck.class, "event_ack"),
    FILE(VisNapFile.class, "file"),
    FILE_ACK(VisNapFileAck.class, "file_ack");

    private final Class<? extends VisNap> delegateTo;
    private final String command;

    CommandVisNap(Class<? extends VisNap> delegateTo, String command) {
        this.delegateTo = delegateTo;
        this.command = command;
    }

    /**
     * Matching is exact and case-sensitive, and an unknown or null name returns null, so callers
     * must check the result before instantiating it.
     */
    public static Class<? extends VisNap> getDelegateTo(String command) {
        for (CommandVisNap c : values()) {
            if (c.command.equals(command)) {
                return c.delegateTo;
            }
        }
        return null;
    }

}
