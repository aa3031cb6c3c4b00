package it.zenviro.transformer.table;

/**
 * A column of a table: its code keys its cells in each Row. Kind is "G" for a group column, "M"
 * for a measure column, blank otherwise.
 */
public class Column {

    private String code;
    private String text;
    private String tipo;
    private String parametro;
    private boolean visible = true;
    private String kind = "";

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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
