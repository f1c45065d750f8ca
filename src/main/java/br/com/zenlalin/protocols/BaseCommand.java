package br.com.zenlalin.protocols;

/**
 * Root type for commands; each subclass reports its own command type code through getType.
 */
public abstract class BaseCommand {

    /**
     * Gets the type command
     *
     * @return the type command
     */
    abstract public Integer getType();
}
