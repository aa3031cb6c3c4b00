/*
 * Flat copy of a TelbetixObject: tipo and parametro come from its TelbetixClass, and codice and
 * testo come from the object itself. TelbetixObject2DTOConverter fills this class and rebuilds the
 * object from it. All four fields are plain strings and stay null until set.
 */
package com.telbetix.service.dto;

public class TelbetixObjectDTO {

    private String tipo;
    private String parametro;
    private String codice;
    private String testo;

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

    public String getCodice() {
        return codice;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public String getTesto() {
        return testo;
    }

    public void setTesto(String testo) {
        this.testo = testo;
    }
}
