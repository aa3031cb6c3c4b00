/*
 * Tests TelbetixTableImpl and TelbetixTableUtils on tables built by hand. The checks cover column
 * lookup by index, name and kind, with hidden columns left out of the visible lists. They also
 * cover adding rows, reading data rows past header and footer rows, sum, count and average over M
 * columns, and sorting. The last check is the downward filling of G column values.
 */
package it.zenviro.transformer.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TelbetixTableImplTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts from an empty table.
     */
    private final TelbetixTable t = new TelbetixTableImpl();

    /**
     * Puts the column straight into the columns map, so the order of calls sets each column's
     * index.
     */
    private Column col(String code, String tipo, String kind) {
        Column c = new Column();
        c.setCode(code);
        c.setTipo(tipo);
        c.setParametro("");
        c.setKind(kind);
        t.getColumnsMap().put(code, c);
        return c;
    }

    // Pairs of column code and code; a null code leaves the cell out.
    private Row row(String... kv) {
        // LinkedHashMap keeps the cells in the order they are given.
        Map<String, TelbetixObject> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put(kv[i], new TelbetixObject("", "", kv[i + 1]));
            }
        }
        t.addRow(m);
        // Returns the Row the table built from the map, which is its last row.
        return t.getRows().get(t.getRowCount() - 1);
    }

    /**
     * A dash marks a row with no cell for the key.
     */
    private static String codes(List<Row> rows, String key) {
        return rows.stream().map(r -> r.get(key) == null ? "-" : r.get(key).getTelbetixObject().getCodice())
                .collect(Collectors.joining(","));
    }

    @Test
    void columns() {
        Column g = col("G1", "", "G");
        Column m1 = col("M1", "NR", "M");
        m1.setVisible(false);
        Column txt = col("T", "", "");
        Column m2 = col("M2", "NR", "M");
        assertSame(m1, t.getColumn(1));
        assertSame(txt, t.getColumnByName("T"));
        assertEquals(4, t.getColumnCount());
        assertEquals(3, t.getColumnIndex("M2"));
        assertEquals(-1, t.getColumnIndex("X"));
        assertEquals("G1", t.getColumnName(0));
        assertEquals(List.of("G1", "M1", "T", "M2"), t.getColumnNames());
        // The hidden M1 is left out, so T moves to visible index 1 and M2 to visible index 2.
        assertEquals(List.of(g, txt, m2), t.getVisibleColumns());
        assertSame(txt, t.getVisibleColumn(1));
        assertEquals("M2", t.getVisibleColumnName(2));
        assertSame(m1, t.getNextColumn("G1"));
        assertNull(t.getNextColumn("M2"));
        assertNull(t.getNextColumn("X"));
        assertSame(m1, t.getPrevColumn("T"));
        assertNull(t.getPrevColumn("G1"));
        // The backward search skips columns of other kinds: from M2 it passes T and M1 to reach
        // G1, and M1 has no earlier M column.
        assertSame(g, t.getPrevGColumn("M2"));
        assertNull(t.getPrevGColumn("G1"));
        assertSame(m1, t.getPrevMColumn("M2"));
        assertNull(t.getPrevMColumn("M1"));
    }

    @Test
    void rows() {
        Column c = col("T", "CN", "");
        // The row gets one empty cell for each column, typed with the column's tipo, and is not
        // added to the table.
        Row empty = t.newEmptyRow();
        assertEquals(0, t.getRowCount());
        assertEquals(new TelbetixObject("CN", "", ""), empty.get("T").getTelbetixObject());
        t.addRow(Map.of(Row.GROUPING_ROW_COLUMN_CODE, new TelbetixObject("", Row.HEADER, "")));
        Row first = t.addEmptyRow();
        Row second = t.addNewRow(Map.of(c, "x"));
        t.addRow(Map.of(Row.GROUPING_ROW_COLUMN_CODE, new TelbetixObject("", Row.FOOTER, "")));
        assertEquals(4, t.getRowCount());
        // Data rows skip the header and footer, so data index 0 is list index 1, and index 2 is
        // past the two data rows.
        assertSame(first, t.getDataRow(0));
        assertSame(second, t.getDataRow(1));
        assertNull(t.getDataRow(2));
        assertEquals("-,,x,-", codes(t.getRows(), "T"));
        // Index 0 is the column T, and element 2 is the third row, which addNewRow filled with x.
        assertEquals(new TelbetixObject("CN", "", "x"), t.getColumnValuesByIndex(0).get(2));
    }

    @Test
    void aggregates() {
        Column m = col("M", "NR", "M");
        Column e = col("E", "NR", "M");
        row("M", "1.5", "E", "");
        row("M", " ");
        row("M", "4");
        row("E", " ");
        // Blank and empty cells are skipped, so the sum is 1.5 + 4 = 5.5, the count is 2 and the
        // average is 5.5 / 2 = 2.75, typed NR like the column.
        assertEquals(new TelbetixObject("NR", "", "5.5"), t.sum(m));
        assertEquals("2", t.count(m).getCodice());
        assertEquals("2.75", t.avg(m).getCodice());
        // E holds only empty or blank cells, so all three results are 0 and the average does no
        // division by zero.
        assertEquals("0", t.sum(e).getCodice());
        assertEquals("0", t.count(e).getCodice());
        assertEquals("0", t.avg(e).getCodice());
    }

    @Test
    void order() {
        col("N", "NR", "");
        col("S", "", "");
        row("N", "9", "S", "9");
        row("N", "10", "S", "10");
        row("N", "5", "S", "10");
        row("N", null, "S", " ");
        // N has tipo NR, so it sorts as numbers (5, 9, 10) rather than as text, and the row
        // without N comes first.
        t.sortBy(new String[] {"N"});
        assertEquals("-,5,9,10", codes(t.getRows(), "N"));
        // The missing value still comes first when the order is descending.
        assertEquals("-,10,9,5", codes(t.getRowsOrderedBy(new String[] {"N"}, new boolean[] {false}), "N"));
        // S has an empty tipo, so it compares as text: "9" > "10" > " ". The blank still comes
        // first, and the tie on "10" is broken by N descending, giving 10 before 5.
        assertEquals("-,9,10,5", codes(t.getRowsOrderedBy(new String[] {"S", "N"}, new boolean[] {false, false}), "N"));
        assertEquals("-,5,10,9", codes(t.getRowsOrderedBy("S", "N"), "N"));
        // getRowsOrderedBy returns a new order and leaves the table's rows as sortBy left them.
        assertEquals("-,5,9,10", codes(t.getRows(), "N"));
        t.sortBy(new String[] {"N"}, new boolean[] {false});
        assertEquals("-,10,9,5", codes(t.getRows(), "N"));
    }

    @Test
    void initGColumnsValues() {
        col("G", "CN", "G");
        col("V", "", "");
        row("V", "");
        Row a = row("G", "A", "V", "");
        a.get("G").getTelbetixObject().setTesto("Alpha");
        row("G", " ");
        row("V", "");
        row("G", "B");
        row("G", null);
        // Each G cell that is blank or missing takes the last non-blank G value above it: rows 2,
        // 3 and 5 get A, A and B. Row 0 has nothing above it and stays without a G cell, and the
        // non-G column V is left alone.
        TelbetixTableUtils.initGColumnsValues(t);
        assertEquals("-,A,A,A,B,B", codes(t.getRows(), "G"));
        assertEquals(",,-,,-,-", codes(t.getRows(), "V"));
        // Row 3 had no G cell, so it receives a copy of row 1's object, text included, that is
        // equal to it but a separate object.
        TelbetixObject copied = t.getRows().get(3).get("G").getTelbetixObject();
        assertEquals("Alpha", copied.getTesto());
        assertEquals(a.get("G").getTelbetixObject(), copied);
        assertNotSame(a.get("G").getTelbetixObject(), copied);
    }
}
