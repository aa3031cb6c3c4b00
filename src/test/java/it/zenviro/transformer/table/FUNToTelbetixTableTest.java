/*
 * Tests FUNToTelbetixTable on XML answers given as strings and on FUN calls answered through a
 * Connection over the test resource folder /fun, where F_EXB_LOA_REF.xml answers F(EXB;LOA;REF).
 * The resulting TelbetixTable is checked for its columns, cells, setup, variables, actions,
 * messages and popup. Other checks cover the empty defaults when those parts are absent and the
 * exception on malformed XML. Masking and group filling are checked through transform(fun,
 * boolean).
 */
package it.zenviro.transformer.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.smeupobj.TelbetixClass;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;

import org.junit.jupiter.api.Test;

class FUNToTelbetixTableTest {

    /**
     * Shared by both Connection tests; its text maps to the resource file F_EXB_LOA_REF.xml.
     */
    private static final FUN LOA = new FUN("F(EXB;LOA;REF)");

    /**
     * getResource gives null when /fun is not on the test classpath, and toURI then throws a
     * NullPointerException.
     */
    private Path folder() throws Exception {
        return Paths.get(getClass().getResource("/fun").toURI());
    }

    /**
     * Uses the no-argument constructor, which has no connection, and a fresh StAX reader over the
     * string.
     */
    private static TelbetixTable parse(String xml) throws Exception {
        return new FUNToTelbetixTable().transform(XMLInputFactory.newInstance().createXMLEventReader(new StringReader(xml)));
    }

    /**
     * Throws a NullPointerException when the row has no cell for the column.
     */
    private static String code(TelbetixTable table, int row, String column) {
        return table.getRows().get(row).get(column).getTelbetixObject().getCodice();
    }

    @Test
    void readsFullAnswer() throws Exception {
        TelbetixTable t = parse(Files.readString(folder().resolve("F_EXB_LOA_REF.xml")));
        Map<String, Column> columns = t.getColumnsMap();
        // Copying the key set into a list makes the order count, so the columns must keep the
        // order of their Column elements.
        assertEquals(List.of("AREA", "CUST", "AMT", "NOTE"), List.copyOf(columns.keySet()));
        Column cust = columns.get("CUST");
        // The parameter is expected to be the empty string, so two spaces separate CLI from true
        // in the joined text.
        assertEquals("Customer CN CLI  true", String.join(" ", cust.getText(), cust.getTipo(), cust.getParametro(),
                cust.getKind(), "" + cust.isVisible()));
        assertEquals("G M false", columns.get("AREA").getKind() + " " + columns.get("AMT").getKind() + " "
                + columns.get("NOTE").isVisible());
        assertEquals("0001 0002", code(t, 0, "CUST") + " " + code(t, 1, "CUST"));
        assertEquals(List.copyOf(columns.keySet()), List.copyOf(t.getRows().get(0).keySet()));
        assertEquals(new TelbetixClass("CN", "CLI"), t.getRows().get(0).get("CUST").getTelbetixObject().getTelbetixClass());
        // Row 1 is expected to hold a cell named X that is not among the columns, and its class
        // has both parts null.
        assertEquals(new TelbetixClass(null, null), t.getRows().get(1).get("X").getTelbetixObject().getTelbetixClass());
        assertEquals("F(EXB;LOA;REF) , .", t.getRFunction() + " " + t.getDecimalSeparator() + " " + t.getThousandSeparator());
        assertTrue(t.isCacheEnabled());
        assertEquals(Map.of("Title", "Customers"), t.getSetup());
        assertEquals(Map.of("YEAR", "2026"), t.getVariables());
        assertEquals(List.of(Map.of("Event", "Click", "Fun", "F(EXB;CUS;OPN)")), t.getActions());
        assertEquals("INFO 2 rows", t.getMessages().get(0).getGravity() + " " + t.getMessages().get(0).getText());
        assertEquals(Map.of("Title", "Done", "Text", "Loaded"), t.getUIPopup());
    }

    @Test
    void missingPartsComeBackEmpty() throws Exception {
        // The answer holds only a grid and rows, so every optional part must come back null, false
        // or empty.
        TelbetixTable t = parse("<A><Griglia><Column Code=\"C\"/></Griglia><Rows><Row C=\"1\"/></Rows></A>");
        assertEquals("1", code(t, 0, "C"));
        assertNull(t.getRFunction());
        assertFalse(t.isCacheEnabled());
        assertTrue(t.getSetup().isEmpty() && t.getVariables().isEmpty() && t.getActions().isEmpty()
                && t.getMessages().isEmpty() && t.getUIPopup().isEmpty());
    }

    @Test
    void brokenXmlThrows() {
        // The Row element is never closed, so the XML is malformed.
        assertThrows(ConversionException.class, () -> parse("<A><Rows><Row C=\"1\"></A>"));
    }

    @Test
    void transformsFunThroughConnection() throws Exception {
        FUNToTelbetixTable transformer = new FUNToTelbetixTable(new Connection(folder()));
        // The debug info must be the answer's whole text, and the grid must be the Griglia element
        // written back with a newline between elements.
        TelbetixTable t = transformer.transform(LOA);
        assertEquals(Files.readString(folder().resolve("F_EXB_LOA_REF.xml")), t.getDebugInfo());
        assertTrue(t.getGrid().startsWith("<Griglia>\n<Column Code=\"AREA\"") && t.getGrid().endsWith("\"No\"/>\n</Griglia>"));
        FUN none = new FUN("F(EXB;NO;NE)");
        // The folder has no F_EXB_NO_NE.xml, so Connection throws a TelbeTixException whose
        // message names the FUN.
        assertTrue(assertThrows(TelbeTixException.class, () -> transformer.transform(none)).getMessage().contains("F(EXB;NO;NE)"));
    }

    @Test
    void masksAndFillsGroupColumns() throws Exception {
        FUNToTelbetixTable transformer = new FUNToTelbetixTable(new Connection(folder()));
        // With true, the CUST and NOTE codes come back as asterisks and the CUST text is cleared,
        // while the M column AMT keeps 10.5 and the G column AREA reads North on row 1.
        TelbetixTable t = transformer.transform(LOA, true);
        assertEquals("**** **** * North 10.5", String.join(" ", code(t, 0, "CUST"), code(t, 1, "CUST"),
                code(t, 0, "NOTE"), code(t, 1, "AREA"), code(t, 0, "AMT")));
        assertNull(t.getRows().get(0).get("CUST").getTelbetixObject().getTesto());
        // With false, CUST keeps its real code, and AREA on row 1 still reads North.
        t = transformer.transform(LOA, false);
        assertEquals("0002 North", code(t, 1, "CUST") + " " + code(t, 1, "AREA"));
    }
}
