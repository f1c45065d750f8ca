/*
 * Base for objects parsed from one DOM node: the constructor stores the node, then calls the parse
 * hook that subclasses override.
 */
package br.com.zenlalin.protocols.visonic;

import org.w3c.dom.Node;

public class EventAttributes {

    private final Node node;

    public EventAttributes(Node node) {
        this.node = node;
        parse();
    }

    public void parse() {

    }

    Node getNode() {
        return node;
    }

}
