/*
 * Plain carrier of one message's gravity and text, copied to and from TelbeTixMessage by
 * Telbetix2DTODataStructureConverter.
 */
package com.telbetix.service.dto;

public class TelbetixMessageDTO {

    private String gravity;
    private String text;

    public String getGravity() {
        return gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
