/*
 * Service-side copy of a table column, filled by TelbetixColumn2DTOConverter. It holds a code and
 * a text, the tipo and parametro pair, a kind and a visibility flag. The string fields stay null
 * until set.
 */
package com.telbetix.service.dto.table;

public class TelbetixColumnDTO {

    private String code;
    private String text;
    private String tipo;
    private String parametro;
    private String kind;
    /**
     * A primitive, so a DTO whose visibility was never set reads as not visible rather than null.
     */
    private boolean visible;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getParametro() {
        return parametro;
    }

    public void setParametro(String parametro) {
        this.parametro = parametro;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
