/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package it.zenviro.transformer;

public class ConversionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConversionException(String message) {
        super(message);
    }
}
