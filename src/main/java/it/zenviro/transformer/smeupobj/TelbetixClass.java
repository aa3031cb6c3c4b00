/*
 * Value pair of tipo and parametro. Equality and hash both use the two fields, null-safely, so it
 * can serve as a map key as long as neither field changes while it is stored. toString joins the
 * two with a semicolon.
 */
package it.zenviro.transformer.smeupobj;

import java.io.Serializable;
import java.util.Objects;

public class TelbetixClass implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipo;
    private String parametro;

    public TelbetixClass() {
    }

    public TelbetixClass(String tipo, String parametro) {
        this.tipo = tipo;
        this.parametro = parametro;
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

    @Override
    public boolean equals(Object o) {
        return o instanceof TelbetixClass && Objects.equals(tipo, ((TelbetixClass) o).tipo)
                && Objects.equals(parametro, ((TelbetixClass) o).parametro);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tipo, parametro);
    }

    @Override
    public String toString() {
        // Null parts print as the word null, so a class with tipo CN and no parametro prints
        // CN;null.
        return tipo + ";" + parametro;
    }
}
