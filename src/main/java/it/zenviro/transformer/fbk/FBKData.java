/*
 * Holds just a list of messages, which is null until setMessages is called, and no other state.
 */
package it.zenviro.transformer.fbk;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;

import java.util.List;

public class FBKData {

    private List<TelbeTixMessage> messages;

    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
    }
}
