/*
 * One table row as a Map from column code to Cell. Every Map method it overrides hands off to an
 * insertion-ordered LinkedHashMap, so iteration follows the order in which cells were added.
 * Helper methods wrap TelbetixObjects into Cells on the way in and unwrap them on the way out, and
 * read the RowId and grouping cells. Two optional menu trees hold row objects, and
 * getAllRowObjects merges their children.
 */
package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Row implements Serializable, Map<String, Cell> {

    private static final long serialVersionUID = 1L;
    
    /**
     * The parametro of this cell marks a row as HEADER or FOOTER, and its codice is what
     * getGroupingRowColumnCode returns.
     */
    public static final String GROUPING_ROW_COLUMN_CODE = "groupingRowColumnCode";
    public static final String GROUPING_ROW_COLUMN_CODE_LEV = "groupingRowColumnCodeLevel";
    public static final String HEADER = "HEADER";
    public static final String FOOTER = "FOOTER";

    /**
     * LinkedHashMap keeps column order: keys come back from keySet, values and entrySet in the
     * order they were first put.
     */
    private final Map<String, Cell> row = new LinkedHashMap<>();
    
    private TelbetixTreeNode rowObjectMenu;
    private TelbetixTreeNode variableDefaultRowObjectMenu;
    
    /**
     * A null map gives an empty row. Each TelbetixObject is wrapped in its own new Cell.
     */
    public Row(Map<String, TelbetixObject> row) {
        if(row != null)
            row.forEach((k,v) -> { this.row.put(k, new Cell(v)); });
    }

    /**
     * Returns false when the grouping cell is absent. If the key maps to null, or the cell holds
     * no TelbetixObject, the call throws.
     */
    public boolean isHeaderRow() {
        if (row != null && row.containsKey(GROUPING_ROW_COLUMN_CODE)) {
            // HEADER.equals is used so that a null parametro gives false and does not throw.
            return HEADER.equals(row.get(GROUPING_ROW_COLUMN_CODE).getTelbetixObject().getParametro());
        }
        return false;
    }
    
    /**
     * This works like isHeaderRow but tests for FOOTER, with the same throwing cases.
     */
    public boolean isFooterRow() {
        if (row != null && row.containsKey(GROUPING_ROW_COLUMN_CODE)) {
            return FOOTER.equals(row.get(GROUPING_ROW_COLUMN_CODE).getTelbetixObject().getParametro());
        }
        return false;
    }
    
    @Override
    public void clear() {       
        this.row.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return row.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return row.containsValue(value);
    }

    @Override
    public Set<Entry<String, Cell>> entrySet() {
        return row.entrySet();
    }

    @Override
    public void forEach(BiConsumer<? super String, ? super Cell> action) {
        row.forEach(action);
    }

    @Override
    public Cell get(Object key) {
        return row.get(key);
    }
    
    /**
     * Requires a "RowId" cell, the key named by TelbetixTable.ROW_KEY_NAME. Without it this throws a
     * NullPointerException.
     */
    public String getRowId() {
        return row.get("RowId").getTelbetixObject().getCodice();
    }
    
    public String getGroupingRowColumnCode() {
        // This throws a NullPointerException when the row has no grouping cell.
        return row.get(GROUPING_ROW_COLUMN_CODE).getTelbetixObject().getCodice();
    }

    @Override
    public boolean isEmpty() {
        return row.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        return row.keySet();
    }

    @Override
    public Cell put(String key, Cell value) {
        // A key already present keeps its original position; its cell is replaced and the old one
        // is returned.
        return row.put(key, value);
    }
    
    public Cell putTelbetixObject(String key, TelbetixObject value) {
        return row.put(key, new Cell(value));
    }
    
    @Override
    public void putAll(Map<? extends String, ? extends Cell> m) {       
        row.putAll(m);
    }
   
    public void putAllTelbetixObject(Map<? extends String, ? extends TelbetixObject> m) {
        // A null map is ignored. Each value gets its own new Cell, and cells already present under
        // the same key are replaced.
        if(m != null)
            m.entrySet().stream().forEach(e -> { row.put(e.getKey(), new Cell(e.getValue()));});
    }

    @Override
    public Cell remove(Object key) {
        return row.remove(key);
    }

    @Override
    public int size() {
        return row.size();
    }

    @Override
    public Collection<Cell> values() {
        return row.values();
    }

    public TelbetixTreeNode getRowObjectMenu() {
        return rowObjectMenu;
    }

    public void setRowObjectMenu(TelbetixTreeNode rowObjectMenu) {
        this.rowObjectMenu = rowObjectMenu;
    }

    public TelbetixTreeNode getVariableDefaultRowObjectMenu() {
        return variableDefaultRowObjectMenu;
    }

    public void setVariableDefaultRowObjectMenu(TelbetixTreeNode variableDefaultRowObjectMenu) {
        this.variableDefaultRowObjectMenu = variableDefaultRowObjectMenu;
    }
    
    public Map<String, TelbetixObject> toTelbetixObjectMap(){
        // The result is a new HashMap, so column order is not kept. Adding or removing entries in
        // it does not change this row.
        Map<String, TelbetixObject> map = new HashMap<>();
        if(row != null)
            row.forEach((k,v) -> { map.put(k, v.getTelbetixObject()); });
        return map;
    }
    
    /**
     * This returns a new list with the variable-default menu's children first, then the row object
     * menu's children. If a menu is null it adds nothing: with 2 and 3 children the list has 5,
     * the first 2 from the variable-default menu. If both are null the list is empty.
     */
    public List<TelbetixTreeNode> getAllRowObjects() {
        Stream<TelbetixTreeNode> variableRowObjectStream;
        if (getVariableDefaultRowObjectMenu() != null) {
            variableRowObjectStream = getVariableDefaultRowObjectMenu().getChildren().stream();
        } else {
            variableRowObjectStream = Stream.empty();
        }

        Stream<TelbetixTreeNode> rowObjectStream;
        if (getRowObjectMenu() != null) {
            rowObjectStream = getRowObjectMenu().getChildren().stream();
        } else {
            rowObjectStream = Stream.empty();
        }

        return Stream.concat(variableRowObjectStream, rowObjectStream).collect(Collectors.toList());
    }

   
}
