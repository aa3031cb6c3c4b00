/*
 * A serializable tree node with optional content, an ordered list of children and messages. The
 * children list is final and created empty, so both add and edits made through getChildren change
 * this node. Content and messages stay null until set.
 */
package it.zenviro.transformer.tree;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TelbetixTreeNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private TelbetixObject content;
    private final List<TelbetixTreeNode> children = new ArrayList<>();
    private List<TelbeTixMessage> messages;

    public TelbetixObject getContent() {
        return content;
    }

    public void setContent(TelbetixObject content) {
        this.content = content;
    }

    public List<TelbetixTreeNode> getChildren() {
        return children;
    }

    public void add(TelbetixTreeNode child) {
        children.add(child);
    }

    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
    }
}
