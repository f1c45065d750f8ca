/*
 * Base for parsed XML commands. The constructor stores the DOM document and node, then calls the
 * overridable parse hook, which does nothing here, so subclasses fill their fields during
 * construction.
 */
package br.com.zenlalin.protocols.visonic;

import javax.management.modelmbean.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Command {
    
    private final Document document;
    private final Node node;
    private Command command;
    
    public Command() throws XMLParseException {
        this(null, null);
    }
    
    public Command(Document document, Node node) throws XMLParseException {
        this.document = document;
        this.node = node;
        parse();
    }
    
    public void parse() throws XMLParseException {
        
    }

    public Node getNode() {
        return node;
    }

    /**
     * Throws NullPointerException when the object was built with the no-argument constructor,
     * since the document is then null.
     */
    public Node getDocumentFirstChild() {
        return document.getFirstChild();
    }
    
    public Document getDocument() {
        return document;
    }
    
}
