package it.zenviro.loocup.connector.reader;

import java.io.Serializable;

/**
 * A message of a FUN answer: its gravity (such as INFO) and its text.
 */
public class TelbeTixMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String gravity;
    private final String text;

    public TelbeTixMessage(String gravity, String text) {
        this.gravity = gravity;
        this.text = text;
    }

    public String getGravity() {
        return gravity;
    }

    public String getText() {
        return text;
    }
}
