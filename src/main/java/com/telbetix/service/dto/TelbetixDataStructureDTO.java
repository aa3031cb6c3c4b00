/*
 * Base of the service DTOs: it holds only their message list, which stays null until setMessages
 * is called.
 */
package com.telbetix.service.dto;

import java.util.List;

public class TelbetixDataStructureDTO {

    private List<TelbetixMessageDTO> messages;

    public List<TelbetixMessageDTO> getMessages() {
        return messages;
    }

    public void setMessages(List<TelbetixMessageDTO> messages) {
        this.messages = messages;
    }
}
