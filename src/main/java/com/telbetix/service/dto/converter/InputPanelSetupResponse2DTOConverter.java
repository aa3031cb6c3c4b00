/*
 * Converts an input panel setup response to its DTO and back, carrying only the messages, through
 * the helpers of Telbetix2DTODataStructureConverter. A null argument gives null. A null message
 * list becomes an empty one, so a DTO made from a non-null response never has null messages.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.inp.InputPanelSetupResponseDTO;

import it.zenviro.transformer.table.form.InputPanelSetupResponse;

public class InputPanelSetupResponse2DTOConverter extends Telbetix2DTODataStructureConverter<InputPanelSetupResponse, InputPanelSetupResponseDTO> {

    @Override
    public InputPanelSetupResponseDTO convert(InputPanelSetupResponse response) {
        if (response == null)
            return null;
        InputPanelSetupResponseDTO dto = new InputPanelSetupResponseDTO();
        dto.setMessages(convertMessages(response.getMessages()));
        return dto;
    }

    @Override
    public InputPanelSetupResponse convertBack(InputPanelSetupResponseDTO dto) {
        if (dto == null)
            return null;
        InputPanelSetupResponse response = new InputPanelSetupResponse();
        response.setMessages(convertMessagesBack(dto.getMessages()));
        return response;
    }
}
