/*
 * Exercises the static FieldHelper functions on InputField values. It covers ranges split by a
 * separator, colour code conversion, date and time fields in several formats, date ranges and
 * object lists. It also covers replacing the field's object, generic-object and dynamic-combo
 * checks, and image-button toggling. Fields are built from a TelbetixObject whose code becomes the
 * field value. ext stores extended attributes under the graph component's XML name, which is where
 * separators and limits are read from. Each test changes one field step by step, so every
 * assertion depends on the steps before it.
 */
package it.zenviro.transformer.smeupobj.input;

import static it.zenviro.transformer.smeupobj.input.FieldHelper.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.transformer.smeupobj.TelbetixClass;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FieldHelperTest {

    private static InputField field(String tipo, String parametro, String codice) {
        return new InputField(new TelbetixObject(tipo, parametro, codice));
    }

    private static void ext(InputField f, GraphComp gc, Map<String, String> attrs) {
        f.setGraphComp(gc);
        // Calling ext again replaces the whole attribute map, which later steps use to change or
        // drop Min, Max and Sep.
        f.getExtAttributes().put(gc.getXmlAttributeValue(), attrs);
    }

    private static Date date(int y, int m, int d) {
        // Midnight of the given day in the system default zone; month m is 1-based, as in
        // LocalDate.
        return Date.from(LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    @Test
    void ranges() {
        InputField f = field("NR", "", "");
        ext(f, GraphComp.CMB, Map.of("Min", "0", "Max", "10", "Sep", "-"));
        // With Min 0, Max 10 and an empty value, both the default and getRangeMax are expected to
        // be 5.
        assertEquals("5", getRangeDefaultValue(f));
        assertEquals("5", getRangeMax(f));
        // Setting only the min to 2 makes getRangeMax read 2 as well.
        setRangeMinValue(f, "2");
        assertEquals("2", getRangeMax(f));
        setRangeMaxValue(f, "8");
        setRangeMinValue(f, "3");
        // A blank min leaves the value as it was, "3-8", joined by the "-" separator.
        setRangeMinValue(f, " ");
        assertEquals("3-8", f.getValue());
        assertEquals("8", getRangeMax(f));
        // An empty Min gives an empty default even though Max is set.
        ext(f, GraphComp.CMB, Map.of("Min", "", "Max", "10"));
        assertEquals("", getRangeDefaultValue(f));
        // With Sep alone, "3|8" reads a max of 8, and setting the min to 4 rewrites only the first
        // part.
        ext(f, GraphComp.CMB, Map.of("Sep", "|"));
        f.setValue("3|8");
        assertEquals("8", getRangeMax(f));
        setRangeMinValue(f, "4");
        assertEquals("4|8", f.getValue());
    }

    @Test
    void colours() {
        // Each channel becomes two lowercase hex digits, and fromHexToRgb reverses this with
        // three-digit channels.
        assertEquals("ff0080", fromRgbToHex("R255G000B128"));
        assertEquals("R255G000B128", fromHexToRgb("ff0080"));
        // A channel above 255, a non-digit, null input or non-hex text all give null.
        assertNull(fromRgbToHex("R256G000B000"));
        assertNull(fromRgbToHex("R2X5G000B000"));
        assertNull(fromRgbToHex(null));
        assertNull(fromHexToRgb("zz0080"));
    }

    @Test
    void dateField() {
        // *YYMD reads "20240315" as 15 March 2024.
        InputField f = field("D8", "*YYMD", "20240315");
        assertEquals(date(2024, 3, 15), getFieldAsDate(f));
        // *DMY writes day, month and two-digit year, so 15 March 2024 becomes "150324".
        InputField g = field("D8", "*DMY", "");
        setFieldAsDate(g, date(2024, 3, 15));
        assertEquals("150324", g.getValue());
        // An all-zero code reads as null, and setting a null date clears the value.
        f.setValue("00000000");
        assertNull(getFieldAsDate(f));
        setFieldAsDate(g, null);
        assertEquals("", g.getValue());
    }

    @Test
    void dateRange() {
        InputField f = field("D8", "*YYMD", "");
        // Setting only the end of an empty range is expected to give ";" rather than keeping the
        // end date.
        setDrnTo(f, date(2024, 12, 31));
        assertEquals(";", f.getValue());
        setDrnFrom(f, date(2024, 1, 1));
        setDrnTo(f, date(2024, 12, 31));
        // The default range separator is ";".
        assertEquals("20240101;20241231", f.getValue());
        assertEquals(date(2024, 1, 1), getDrnFrom(f));
        assertEquals(date(2024, 12, 31), getDrnTo(f));
        // A single date with no separator is returned by getDrnTo as the end as well.
        f.setValue("20240101");
        assertEquals(date(2024, 1, 1), getDrnTo(f));
        // A Sep attribute replaces ";" both when reading and when writing the range.
        ext(f, GraphComp.CMB, Map.of("Sep", "."));
        f.setValue("20240101.20241231");
        assertEquals(date(2024, 1, 1), getDrnFrom(f));
        setDrnTo(f, date(2024, 6, 30));
        assertEquals("20240101.20240630", f.getValue());
    }

    @Test
    void timeField() {
        // *HM reads "1430" as 14:30 local time.
        Date d = getFieldAsTime(field("I1", "*HM", "1430"));
        assertEquals(LocalTime.of(14, 30), d.toInstant().atZone(ZoneId.systemDefault()).toLocalTime());
        InputField f = field("I1", "", "");
        // With no parametro, the time is written as hours, minutes and seconds: "143000".
        setFieldAsTime(f, d);
        assertEquals("143000", f.getValue());
        setFieldAsTime(f, null);
        assertEquals("", f.getValue());
    }

    @Test
    void objectLists() {
        // The class of each object comes from the parametro, CNCLI giving CN/CLI, and the empty
        // entry between ";;" is dropped.
        InputField f = field("JL", "CNCLI", "A;B;;C");
        assertEquals(List.of(new TelbetixObject("CN", "CLI", "A"), new TelbetixObject("CN", "CLI", "B"),
                new TelbetixObject("CN", "CLI", "C")), f.getTelbetixObjectList());
        // Removing B rewrites the value from the remaining codes.
        removeTelbetixObjectFromField(f, new TelbetixObject("CN", "CLI", "B"));
        assertEquals("A;C", f.getValue());
        // The separator " | " is expected to be joined without its spaces, giving "X|Y|Z".
        ext(f, GraphComp.CMB, Map.of("Sep", " | "));
        f.setTelbetixObjectList(List.of(new TelbetixObject("CN", "CLI", "X"), new TelbetixObject("CN", "CLI", "Y"),
                new TelbetixObject("CN", "CLI", "Z")));
        assertEquals("X|Y|Z", f.getValue());
        removeTelbetixObjectFromField(f, new TelbetixObject("CN", "CLI", "Y"));
        assertEquals("X|Z", f.getValue());
    }

    @Test
    void setTelbetixObject() {
        InputField f = field("CN", "CLI", "X");
        // A null object clears the value but keeps the field's class.
        f.setTelbetixObject(null);
        assertEquals("", f.getValue());
        assertEquals(new TelbetixClass("CN", "CLI"), f.getTelbetixObject().getTelbetixClass());
        TelbetixObject o = new TelbetixObject("CN", "FOR", "Y");
        o.setTesto("Why");
        // The new object supplies code and text, but the class stays CN/CLI rather than the
        // object's CN/FOR.
        f.setTelbetixObject(o);
        assertEquals("Y", f.getValue());
        assertEquals("Why", f.getTelbetixObject().getTesto());
        assertEquals(new TelbetixClass("CN", "CLI"), f.getTelbetixObject().getTelbetixClass());
    }

    @Test
    void genericObjectAndDynamicCombo() {
        // A "**" or blank tipo counts as generic; a real class does not.
        assertTrue(isOggettoGenerico(field("**", "", "")));
        assertTrue(isOggettoGenerico(field(" ", "", "")));
        assertFalse(isOggettoGenerico(field("CN", "CLI", "")));
        // An oggetto of "[CN]" makes the field a dynamic combo only once its component is CMB.
        InputField f = field("CN", "CLI", "");
        f.setOggetto("[CN]");
        assertFalse(isDynamicCombo(f));
        f.setGraphComp(GraphComp.CMB);
        assertTrue(isDynamicCombo(f));
        // With oggetto "CNCLI", the field counts as dynamic only after both tfk and pfk are set.
        f.setOggetto("CNCLI");
        assertFalse(isDynamicCombo(f));
        f.setTfk("T");
        f.setPfk("P");
        assertTrue(isDynamicCombo(f));
    }

    @Test
    void imageButtons() {
        TelbetixObject a = new TelbetixObject("J1", "BTN", "A");
        TelbetixObject b = new TelbetixObject("J1", "BTN", "B");
        // OIB holds one choice: clicking A selects it, and clicking A again clears it.
        InputField one = field("J1", "BTN", "");
        one.setGraphComp(GraphComp.OIB);
        updateImageButtonValue(a, one);
        assertEquals("A", one.getValue());
        updateImageButtonValue(a, one);
        assertEquals("", one.getValue());
        // MIB toggles within a ";" list: adding B gives "A;B", then clicking A removes it, leaving
        // "B".
        InputField many = field("J1", "BTN", "A");
        many.setGraphComp(GraphComp.MIB);
        updateImageButtonValue(b, many);
        assertEquals("A;B", many.getValue());
        updateImageButtonValue(a, many);
        assertEquals("B", many.getValue());
        // Any other component leaves the value unchanged.
        many.setGraphComp(GraphComp.CMB);
        updateImageButtonValue(a, many);
        assertEquals("B", many.getValue());
    }
}
