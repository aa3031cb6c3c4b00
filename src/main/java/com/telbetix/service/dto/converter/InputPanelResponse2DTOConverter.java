/*
 * Converts an input panel response into its DTO and back. The setup response, the update response
 * and each input field are handed to their own converters, and the update value and messages are
 * copied directly. Both directions return null for a null argument. Fresh helper converters are
 * built on every call, so no state is shared between calls. Field order is kept because both loops
 * append to an ArrayList in source order.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.inp.InputFieldDTO;
import com.telbetix.service.dto.inp.InputPanelResponseDTO;

import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.table.form.InputPanelResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class InputPanelResponse2DTOConverter extends Telbetix2DTODataStructureConverter<InputPanelResponse, InputPanelResponseDTO> {

    @Override
    public InputPanelResponseDTO convert(InputPanelResponse inputPanelResponse) {

        // A null response yields a null DTO rather than an empty one, so callers must check the
        // result.
        if (inputPanelResponse == null)
            return null;

        InputPanelResponseDTO dto = new InputPanelResponseDTO();
        InputPanelSetupResponse2DTOConverter inputPanelSetupResponse2DTOConverter = new InputPanelSetupResponse2DTOConverter();
        dto.setSetupResponse(inputPanelSetupResponse2DTOConverter.convert(inputPanelResponse.getSetupResponse()));

        InputPanelUpdateResponse2DTOConverter inputPanelUpdateResponse2DTOConverter = new InputPanelUpdateResponse2DTOConverter();
        dto.setUpdateResponse(inputPanelUpdateResponse2DTOConverter.convert(inputPanelResponse.getUpdateResponse()));

        List<InputFieldDTO> inputFieldsDTO = new ArrayList<>();
        InputField2DTOConverter telbetixInputField2DTOConverter = new InputField2DTOConverter();
		List<InputField> fields = inputPanelResponse.getFields();
		// A null field list is treated as empty, so the DTO gets a list that may hold no elements
		// but is never null.
		for (InputField field : Optional.ofNullable(fields).orElse(Collections.emptyList())) {
            InputFieldDTO fieldDTO = telbetixInputField2DTOConverter.convert(field);
            inputFieldsDTO.add(fieldDTO);
        }
        dto.setInputFields( inputFieldsDTO);
        dto.setUpdate( inputPanelResponse.getUpdate());
        dto.setMessages(convertMessages(inputPanelResponse.getMessages()));
        return dto;
    }

    @Override
    public InputPanelResponse convertBack(InputPanelResponseDTO dto) {

        // Mirrors the null check in convert, so a null DTO maps back to null.
        if(dto==null)
            return null;

        InputPanelResponse inputPanelResponse = new InputPanelResponse();

        InputPanelSetupResponse2DTOConverter inputPanelSetupResponse2DTOConverter = new InputPanelSetupResponse2DTOConverter();
        inputPanelResponse.setSetupResponse(inputPanelSetupResponse2DTOConverter.convertBack(dto.getSetupResponse()));

        InputPanelUpdateResponse2DTOConverter inputPanelUpdateResponse2DTOConverter = new InputPanelUpdateResponse2DTOConverter();
        inputPanelResponse.setUpdateResponse( inputPanelUpdateResponse2DTOConverter.convertBack(dto.getUpdateResponse()));

        List<InputField> inputFields = new ArrayList<>();
        InputField2DTOConverter telbetixInputField2DTOConverter = new InputField2DTOConverter();
        List<InputFieldDTO> fieldsDTO = dto.getInputFields();
        // Each DTO field is converted back in list order, so the rebuilt response lists its fields
        // in the same order as the DTO.
        for (InputFieldDTO fieldDTO : fieldsDTO) {
            InputField field = telbetixInputField2DTOConverter.convertBack(fieldDTO);
            inputFields.add(field);
        }
        inputPanelResponse.setFields( inputFields);
        inputPanelResponse.setUpdate( dto.getUpdate());
        inputPanelResponse.setMessages(convertMessagesBack(dto.getMessages()));
        return inputPanelResponse;
    }
}
