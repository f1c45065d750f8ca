package br.com.zenlalin.protocols.vetti;

/**
 * Classes that implement this interface represent packages received by the server
 */
public interface PanelCommand {

}
