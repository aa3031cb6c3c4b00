package it.zenviro.transformer.smeupobj.input;

/**
 * The graphic components of an input field. Each groups its ext attributes under its own name.
 */
public enum GraphComp {
    /** Combo, time picker, image buttons with one selected, image buttons with many selected. */
    CMB, TPK, OIB, MIB;

    public String getXmlAttributeValue() {
        return name();
    }
}
