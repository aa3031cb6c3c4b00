/*
 * An object value: a TelbetixClass holding tipo and parametro, plus a codice and a testo. Equality
 * and hash use only the class and codice, so two objects that differ just in testo are equal. The
 * tipo and parametro getters read through the class, which stays null after the no-argument
 * constructor until setTelbetixClass is called. The JL and time helpers build on those getters.
 */
package it.zenviro.transformer.smeupobj;

import java.io.Serializable;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Objects;

public class TelbetixObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private TelbetixClass telbetixClass;
    private String codice;
    private String testo;

    public TelbetixObject() {
    }

    public TelbetixObject(String tipo, String parametro, String codice) {
        this.telbetixClass = new TelbetixClass(tipo, parametro);
        this.codice = codice;
    }

    public TelbetixClass getTelbetixClass() {
        return telbetixClass;
    }

    public void setTelbetixClass(TelbetixClass telbetixClass) {
        this.telbetixClass = telbetixClass;
    }

    public String getTipo() {
        return telbetixClass.getTipo();
    }

    public String getParametro() {
        return telbetixClass.getParametro();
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

    /**
     * An object list ("JL") names the class of its items in its parametro: "CNCLI" gives CN and CLI.
     */
    public boolean isJLTelbetixObject() {
        return "JL".equals(getTipo());
    }

    public String getTelbetixObjectJLTipo() {
        // Needs a parametro of at least two characters; a shorter one throws
        // StringIndexOutOfBoundsException here and in the method below.
        return getParametro().substring(0, 2);
    }

    public String getTelbetixObjectJLParametro() {
        return getParametro().substring(2);
    }

    public boolean isTime() {
        return "I1".equals(getTipo());
    }

    public String getTimePattern() {
        // Only *HM selects hours and minutes: with *HM the code 0930 parses as 09:30, while any
        // other parametro expects six digits, such as 093015.
        return "*HM".equals(getParametro()) ? "HHmm" : "HHmmss";
    }

    /**
     * Null when this is not a time or its code does not parse with the time pattern.
     */
    public LocalTime asLocalTime() {
        // The null check on codice keeps LocalTime.parse from throwing NullPointerException, which
        // the catch below, limited to DateTimeParseException, would not handle.
        if (!isTime() || codice == null) {
            return null;
        }
        try {
            return LocalTime.parse(codice, DateTimeFormatter.ofPattern(getTimePattern()));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TelbetixObject && Objects.equals(telbetixClass, ((TelbetixObject) o).telbetixClass)
                && Objects.equals(codice, ((TelbetixObject) o).codice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(telbetixClass, codice);
    }
}
