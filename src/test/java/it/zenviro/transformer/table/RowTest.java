/*
 * Checks Row on hand-built cell maps. It covers the row id under TelbetixTable.ROW_KEY_NAME and
 * the grouping cell, whose second field marks a header or footer and whose code names the group.
 * It also covers the conversion back to a map and the merging of the two row object menus.
 */
package it.zenviro.transformer.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RowTest {

    /**
     * Builds a parent node whose children keep the order given.
     */
    private static TelbetixTreeNode menu(TelbetixTreeNode... children) {
        TelbetixTreeNode n = new TelbetixTreeNode();
        for (TelbetixTreeNode c : children) {
            n.add(c);
        }
        return n;
    }

    @Test
    void row() {
        TelbetixObject id = new TelbetixObject("", "", "7");
        Row header = new Row(Map.of(TelbetixTable.ROW_KEY_NAME, id,
                Row.GROUPING_ROW_COLUMN_CODE, new TelbetixObject("", Row.HEADER, "G1")));
        Row footer = new Row(Map.of(Row.GROUPING_ROW_COLUMN_CODE, new TelbetixObject("", Row.FOOTER, "")));
        // A null map is accepted and gives a row that is neither header nor footer.
        Row plain = new Row(null);
        assertEquals("7", header.getRowId());
        assertEquals("G1", header.getGroupingRowColumnCode());
        assertTrue(header.isHeaderRow());
        assertFalse(header.isFooterRow());
        assertTrue(footer.isFooterRow());
        assertFalse(footer.isHeaderRow());
        assertFalse(plain.isHeaderRow() || plain.isFooterRow());
        assertEquals(id, header.toTelbetixObjectMap().get(TelbetixTable.ROW_KEY_NAME));
        assertEquals(2, header.toTelbetixObjectMap().size());

        TelbetixTreeNode a = new TelbetixTreeNode();
        TelbetixTreeNode b = new TelbetixTreeNode();
        TelbetixTreeNode c = new TelbetixTreeNode();
        assertEquals(List.of(), plain.getAllRowObjects());
        plain.setRowObjectMenu(menu(c));
        plain.setVariableDefaultRowObjectMenu(menu(a, b));
        // The default variable menu's children come first, then the row object menu's, whatever
        // order the setters ran in.
        assertEquals(List.of(a, b, c), plain.getAllRowObjects());
    }
}
