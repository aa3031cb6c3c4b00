/*
 * Carries the result of an input panel: an optional setup response and update response, each with
 * its own messages, plus the field list, an update flag and panel-level messages. Every field
 * starts null, including the Boolean update, until its setter is called, so unboxing an unset
 * update throws NullPointerException.
 */
package it.zenviro.transformer.table.form;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.smeupobj.input.InputField;

import java.util.List;

public class InputPanelResponse {

    private InputPanelSetupResponse setupResponse;
    private InputPanelUpdateResponse updateResponse;
    private List<InputField> fields;
    private Boolean update;
    private List<TelbeTixMessage> messages;

    public InputPanelSetupResponse getSetupResponse() {
        return setupResponse;
    }

    public void setSetupResponse(InputPanelSetupResponse setupResponse) {
        this.setupResponse = setupResponse;
    }

    public InputPanelUpdateResponse getUpdateResponse() {
        return updateResponse;
    }

    public void setUpdateResponse(InputPanelUpdateResponse updateResponse) {
        this.updateResponse = updateResponse;
    }

    public List<InputField> getFields() {
        return fields;
    }

    public void setFields(List<InputField> fields) {
        this.fields = fields;
    }

    public Boolean getUpdate() {
        return update;
    }

    public void setUpdate(Boolean update) {
        this.update = update;
    }

    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
    }
}
