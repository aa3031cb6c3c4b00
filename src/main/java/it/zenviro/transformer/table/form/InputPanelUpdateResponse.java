/*
 * Holds the messages from updating an input panel; the list is null until set.
 */
package it.zenviro.transformer.table.form;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;

import java.util.List;

public class InputPanelUpdateResponse {

    private List<TelbeTixMessage> messages;

    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
    }
}
