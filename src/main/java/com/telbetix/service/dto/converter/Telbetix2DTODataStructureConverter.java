/*
 * Base of the converters whose two sides both carry messages. Each subclass maps its own type pair
 * both ways and uses the two protected helpers to copy messages between TelbeTixMessage and
 * TelbetixMessageDTO, one new object per message, in list order.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.TelbetixMessageDTO;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class Telbetix2DTODataStructureConverter<T, D> {

    public abstract D convert(T data);

    public abstract T convertBack(D dto);

    // A null list gives an empty one.
    protected List<TelbetixMessageDTO> convertMessages(List<TelbeTixMessage> messages) {
        List<TelbetixMessageDTO> messagesDTO = new ArrayList<>();
        if (messages != null) {
            for (TelbeTixMessage message : messages) {
                TelbetixMessageDTO messageDTO = new TelbetixMessageDTO();
                messageDTO.setGravity(message.getGravity());
                messageDTO.setText(message.getText());
                messagesDTO.add(messageDTO);
            }
        }
        return messagesDTO;
    }

    /**
     * Mirror of convertMessages: a null DTO list also gives a new empty list. Each DTO becomes a
     * new message whose gravity and text are final, so the result is cut off from later DTO
     * changes.
     */
    protected List<TelbeTixMessage> convertMessagesBack(List<TelbetixMessageDTO> messagesDTO) {
        List<TelbeTixMessage> messages = new ArrayList<>();
        if (messagesDTO != null) {
            for (TelbetixMessageDTO messageDTO : messagesDTO) {
                messages.add(new TelbeTixMessage(messageDTO.getGravity(), messageDTO.getText()));
            }
        }
        return messages;
    }
}
