/*
 * Form field built around one TelbetixObject whose reference never changes. The field's value is
 * read from and written into that object's codice, so any holder of the same object sees each
 * change. An optional graphic component drives the combo and time picker checks, and ext
 * attributes are looked up by component name and attribute name. JL list work and object
 * replacement are passed to FieldHelper together with the field itself.
 */
package it.zenviro.transformer.smeupobj.input;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A field of an input panel. Its value is the code of its object.
 */
public class InputField {

    private final TelbetixObject telbetixObject;
    private GraphComp graphComp;
    /**
     * Starts as an empty mutable map, so lookups work before any attributes are set; the setter
     * replaces it by reference.
     */
    private Map<String, Map<String, String>> extAttributes = new HashMap<>();
    private String oggetto;
    private String tfk;
    private String pfk;

    public InputField(TelbetixObject telbetixObject) {
        this.telbetixObject = telbetixObject;
    }

    public TelbetixObject getTelbetixObject() {
        return telbetixObject;
    }

    public String getValue() {
        return telbetixObject.getCodice();
    }

    public void setValue(String value) {
        telbetixObject.setCodice(value);
    }

    public void setTelbetixObject(TelbetixObject o) {
        // Delegated to FieldHelper; the held reference is final and is not reassigned in this
        // class.
        FieldHelper.setTelbetixObject(this, o);
    }

    public List<TelbetixObject> getTelbetixObjectList() {
        return FieldHelper.getTelbetixObjectList(this);
    }

    public void setTelbetixObjectList(List<TelbetixObject> list) {
        // Joins each item's codice with this field's JL separator and stores the result as the
        // value: codes A and B with separator S become ASB, and an empty list gives an empty
        // value.
        setValue(list.stream().map(TelbetixObject::getCodice).collect(Collectors.joining(getJLSeparator())));
    }

    public TelbetixObject getTelbetixObjectFromJL() {
        return FieldHelper.getTelbetixObjectFromJL(this);
    }

    public String getJLSeparator() {
        return FieldHelper.getJLSeparator(this);
    }

    public boolean isJLTelbetixObject() {
        return telbetixObject.isJLTelbetixObject();
    }

    public String getTelbetixObjectJLTipo() {
        return telbetixObject.getTelbetixObjectJLTipo();
    }

    public String getTelbetixObjectJLParametro() {
        return telbetixObject.getTelbetixObjectJLParametro();
    }

    public boolean isDate() {
        // Only tipo D8 counts as a date, whatever the parametro, while isTime defers to the
        // object's own rule.
        return "D8".equals(telbetixObject.getTipo());
    }

    public boolean isTime() {
        return telbetixObject.isTime();
    }

    public GraphComp getGraphComp() {
        return graphComp;
    }

    public void setGraphComp(GraphComp graphComp) {
        this.graphComp = graphComp;
    }

    public boolean isGraphComp() {
        // Any non-null component counts, including OIB and MIB, which have no check of their own.
        return graphComp != null;
    }

    public boolean isCombo() {
        return graphComp == GraphComp.CMB;
    }

    public boolean isTimePicker() {
        return graphComp == GraphComp.TPK;
    }

    /**
     * The ext attributes grouped by the name of their graphic component.
     */
    public Map<String, Map<String, String>> getExtAttributes() {
        return extAttributes;
    }

    public void setExtAttributes(Map<String, Map<String, String>> extAttributes) {
        this.extAttributes = extAttributes;
    }

    public String getExtAttributeByName(String graphComp, String name) {
        // Two-level lookup that gives null when the component has no group or its group lacks the
        // name.
        Map<String, String> attributes = extAttributes.get(graphComp);
        return attributes == null ? null : attributes.get(name);
    }

    public String getOggetto() {
        return oggetto;
    }

    public void setOggetto(String oggetto) {
        this.oggetto = oggetto;
    }

    public String getTfk() {
        return tfk;
    }

    public void setTfk(String tfk) {
        this.tfk = tfk;
    }

    public String getPfk() {
        return pfk;
    }

    public void setPfk(String pfk) {
        this.pfk = pfk;
    }
}
