package com.telbetix.service.dto.inp;

import com.telbetix.service.dto.TelbetixDataStructureDTO;

import java.util.List;

/**
 * Groups what an input panel answer holds on the service side: a setup response and an update
 * response, each with its own messages, the list of input fields, and an update flag. These sit
 * beside the message list inherited from the base DTO.
 */
public class InputPanelResponseDTO extends TelbetixDataStructureDTO {

    private InputPanelSetupResponseDTO setupResponse;
    private InputPanelUpdateResponseDTO updateResponse;
    private List<InputFieldDTO> inputFields;
    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false; nothing here
     * gives it a default.
     */
    private Boolean update;

    public InputPanelSetupResponseDTO getSetupResponse() {
        return setupResponse;
    }

    public void setSetupResponse(InputPanelSetupResponseDTO setupResponse) {
        this.setupResponse = setupResponse;
    }

    public InputPanelUpdateResponseDTO getUpdateResponse() {
        return updateResponse;
    }

    public void setUpdateResponse(InputPanelUpdateResponseDTO updateResponse) {
        this.updateResponse = updateResponse;
    }

    public List<InputFieldDTO> getInputFields() {
        return inputFields;
    }

    public void setInputFields(List<InputFieldDTO> inputFields) {
        this.inputFields = inputFields;
    }

    public Boolean getUpdate() {
        return update;
    }

    public void setUpdate(Boolean update) {
        this.update = update;
    }
}
