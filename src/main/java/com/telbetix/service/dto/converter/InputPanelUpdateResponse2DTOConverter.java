/*
 * Converts an input panel update response to its DTO and back, copying nothing but the messages,
 * through the inherited helpers. Either direction returns null for a null argument. A missing
 * message list turns into an empty list, so convert never leaves the DTO's messages null.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.inp.InputPanelUpdateResponseDTO;

import it.zenviro.transformer.table.form.InputPanelUpdateResponse;

public class InputPanelUpdateResponse2DTOConverter extends Telbetix2DTODataStructureConverter<InputPanelUpdateResponse, InputPanelUpdateResponseDTO> {

    @Override
    public InputPanelUpdateResponseDTO convert(InputPanelUpdateResponse response) {
        if (response == null)
            return null;
        InputPanelUpdateResponseDTO dto = new InputPanelUpdateResponseDTO();
        dto.setMessages(convertMessages(response.getMessages()));
        return dto;
    }

    @Override
    public InputPanelUpdateResponse convertBack(InputPanelUpdateResponseDTO dto) {
        if (dto == null)
            return null;
        InputPanelUpdateResponse response = new InputPanelUpdateResponse();
        response.setMessages(convertMessagesBack(dto.getMessages()));
        return response;
    }
}
