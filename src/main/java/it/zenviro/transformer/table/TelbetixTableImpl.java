/*
 * Holds a table in memory: columns keyed by code in insertion order, a mutable list of rows, a
 * list of extra columns, and metadata that callers set. Each Row maps column codes to Cells.
 * newEmptyRow gives a row one empty-code cell per current column, so columns must be defined
 * before rows are added that way. sum, avg, count and the sort comparators all read cells through
 * the static code helper, which treats missing and blank cells alike. Index-based column lookups
 * copy the ordered map on every call. The script engine is built on first use and then reused.
 */
package it.zenviro.transformer.table;

import com.telbetix.interpreter.VariableContext;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.script.ScriptEngine;

import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;

public class TelbetixTableImpl implements TelbetixTable {

    /**
     * The map's insertion order is the column order, which getColumn, getColumnIndex and the
     * next/prev lookups all copy out. getColumnsMap exposes this map itself, so callers may add
     * columns directly.
     */
    private final Map<String, Column> columns = new LinkedHashMap<>();
    /**
     * Returned as is by getRows, so callers' edits and sortBy change the table's own rows.
     */
    private final List<Row> rows = new ArrayList<>();
    private final List<ExtraColumn> extraColumns = new ArrayList<>();
    private String debugInfo;
    private String decimalSeparator;
    private String thousandSeparator;
    private List<TelbeTixMessage> messages;
    private Service service;
    private String grid;
    private VariableContext variableContext;
    private String rFunction;
    private Map<String, String> setup;
    private Map<String, String> variables;
    private Map<String, String> uiPopup;
    private List<Map<String, String>> actions;
    private boolean cacheEnabled;
    private Row selection;
    private String rowObject;
    /**
     * Null until scriptEngine is first called.
     */
    private ScriptEngine scriptEngine;

    @Override
    public Row addEmptyRow() {
        Row row = newEmptyRow();
        rows.add(row);
        return row;
    }

    @Override
    public Row addNewRow(Map<Column, String> rowId) {
        // Every column first gets an empty cell. Then only the cells named in rowId are
        // overwritten, each typed by its column's tipo and parametro.
        Row row = addEmptyRow();
        rowId.forEach((c, v) -> row.putTelbetixObject(c.getCode(), new TelbetixObject(c.getTipo(), c.getParametro(), v)));
        return row;
    }

    @Override
    public void addRow(Map<String, TelbetixObject> row) {
        // The map is wrapped in a new Row as given; unlike addEmptyRow, columns absent from it get
        // no cell.
        rows.add(new Row(row));
    }

    @Override
    public void addRow(Row row) {
        rows.add(row);
    }

    @Override
    public TelbetixObject avg(Column column) {
        // Only non-blank cells count, so blanks add to neither the sum nor the divisor: codes 2,
        // blank, 4 give 6 / 2 = 3. With no values the result is 0 rather than a division by zero.
        // DECIMAL64 keeps 16 significant digits, so 1 / 3 gives 0.3333333333333333.
        long n = codes(column).count();
        return number(n == 0 ? BigDecimal.ZERO : sumOf(column).divide(BigDecimal.valueOf(n), MathContext.DECIMAL64));
    }

    @Override
    public TelbetixObject count(Column column) {
        // Counts rows whose cell under the column is present and non-blank, not every row.
        return number(BigDecimal.valueOf(codes(column).count()));
    }

    @Override
    public TelbetixObject sum(Column column) {
        return number(sumOf(column));
    }

    private BigDecimal sumOf(Column column) {
        // Each trimmed code is parsed as a BigDecimal, so " 1.5 " adds 1.5. An empty stream sums
        // to ZERO, and a non-numeric code throws NumberFormatException.
        return codes(column).map(BigDecimal::new).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private Stream<String> codes(Column column) {
        // Rows are matched by the column's code; rows missing the cell or blank there are dropped.
        return rows.stream().map(r -> code(r, column.getCode())).filter(Objects::nonNull);
    }

    // The trimmed code under key, or null when the cell is missing or its code is blank.
    static String code(Row row, String key) {
        // Package-visible so TelbetixTableUtils applies the same blank rule when filling group
        // columns.
        Cell cell = row.get(key);
        // A cell whose TelbetixObject is null is treated like a missing cell.
        String s = cell == null || cell.getTelbetixObject() == null ? null : cell.getTelbetixObject().getCodice();
        return s == null || s.isBlank() ? null : s.trim();
    }

    private static TelbetixObject number(BigDecimal value) {
        // Results are of class "NR" with an empty parametro. toPlainString avoids exponent
        // notation, so a sum of 1E+3 is written "1000".
        return new TelbetixObject("NR", "", value.toPlainString());
    }

    @Override
    public Column getColumn(int index) {
        // Copies the column values into a new list on every call. An index out of range throws
        // IndexOutOfBoundsException.
        return new ArrayList<>(columns.values()).get(index);
    }

    @Override
    public Column getColumnByName(String columnName) {
        return columns.get(columnName);
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public int getColumnIndex(String columnCode) {
        // Returns -1 when the code is not a column.
        return getColumnNames().indexOf(columnCode);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return getColumnNames().get(columnIndex);
    }

    @Override
    public List<String> getColumnNames() {
        return new ArrayList<>(columns.keySet());
    }

    @Override
    public Collection<Column> getColumns() {
        // A live view of the map's values, not a copy.
        return columns.values();
    }

    @Override
    public Map<String, Column> getColumnsMap() {
        return columns;
    }

    @Override
    public List<Column> getVisibleColumns() {
        // Keeps column order. getVisibleColumn and getVisibleColumnName index into this filtered
        // list, so once a column is hidden their indexes no longer match getColumn's.
        return columns.values().stream().filter(Column::isVisible).collect(Collectors.toList());
    }

    @Override
    public Column getVisibleColumn(int index) {
        return getVisibleColumns().get(index);
    }

    @Override
    public String getVisibleColumnName(int columnIndex) {
        return getVisibleColumn(columnIndex).getCode();
    }

    @Override
    public Column getNextColumn(String columnCode) {
        int i = getColumnIndex(columnCode);
        // Returns null both for an unknown code (i is -1) and for the last column.
        return i < 0 || i + 1 >= columns.size() ? null : getColumn(i + 1);
    }

    @Override
    public Column getPrevColumn(String columnCode) {
        int i = getColumnIndex(columnCode);
        // i < 1 covers both the first column and an unknown code (-1).
        return i < 1 ? null : getColumn(i - 1);
    }

    @Override
    public Column getPrevGColumn(String columnCode) {
        return prevOfKind(columnCode, "G");
    }

    @Override
    public Column getPrevMColumn(String columnCode) {
        return prevOfKind(columnCode, "M");
    }

    private Column prevOfKind(String columnCode, String kind) {
        // Scans leftwards from just before the given column and returns the nearest column of the
        // wanted kind. For an unknown code the loop starts at -2 and never runs, so the result is
        // null.
        for (int i = getColumnIndex(columnCode) - 1; i >= 0; i--) {
            if (kind.equals(getColumn(i).getKind())) {
                return getColumn(i);
            }
        }
        return null;
    }

    @Override
    public List<ExtraColumn> getExtraColumns() {
        return extraColumns;
    }

    @Override
    public Row newEmptyRow() {
        Row row = new Row(null);
        // Every column gets a cell with an empty code and the column's class, so later puts only
        // overwrite.
        columns.values().forEach(c -> row.putTelbetixObject(c.getCode(), new TelbetixObject(c.getTipo(), c.getParametro(), "")));
        return row;
    }

    @Override
    public List<Row> getRows() {
        return rows;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public Row getDataRow(Integer index) {
        // The index counts data rows only, skipping header and footer rows wherever they sit.
        // Returns null when there are too few data rows; a negative index makes skip throw
        // IllegalArgumentException.
        return rows.stream().filter(r -> !r.isHeaderRow() && !r.isFooterRow()).skip(index).findFirst().orElse(null);
    }

    @Override
    public List<TelbetixObject> getColumnValues(String columnName) {
        // One entry per row, in row order, with null where the row has no cell, so the list lines
        // up with getRows.
        return rows.stream().map(r -> r.get(columnName)).map(c -> c == null ? null : c.getTelbetixObject()).collect(Collectors.toList());
    }

    @Override
    public List<TelbetixObject> getColumnValuesByIndex(Integer columnIndex) {
        return getColumnValues(getColumnName(columnIndex));
    }

    // A missing or blank code sorts first in either direction; "NR" columns compare as numbers.
    @Override
    public Comparator<Row> getRowComparator(String[] keys, boolean[] order) {
        // Starts as a neutral comparator so each key can be chained with thenComparing. Later keys
        // only break ties left by earlier ones.
        Comparator<Row> comparator = (a, b) -> 0;
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            Column column = columns.get(key);
            // A key that is not a column falls back to string order. In NR columns, "10" sorts
            // after "9", which string order would reverse. A non-numeric code in an NR column
            // throws NumberFormatException during sorting.
            Comparator<String> base = column != null && "NR".equals(column.getTipo())
                    ? (x, y) -> new BigDecimal(x).compareTo(new BigDecimal(y)) : Comparator.naturalOrder();
            // order[i] true means ascending. nullsFirst wraps the possibly reversed comparator, so
            // null codes stay first even when descending. order needs at least as many entries as
            // keys.
            comparator = comparator.thenComparing(r -> code(r, key), Comparator.nullsFirst(order[i] ? base : base.reversed()));
        }
        return comparator;
    }

    @Override
    public List<Row> getRowsOrderedBy(String... keys) {
        return getRowsOrderedBy(keys, ascending(keys));
    }

    @Override
    public List<Row> getRowsOrderedBy(String[] keys, boolean[] order) {
        // Sorts a copy of the row list and leaves the table's own order unchanged.
        return rows.stream().sorted(getRowComparator(keys, order)).collect(Collectors.toList());
    }

    @Override
    public void sortBy(String[] keys) {
        sortBy(keys, ascending(keys));
    }

    @Override
    public void sortBy(String[] keys, boolean[] order) {
        // Sorts the table's own list in place. List.sort is stable, so rows equal on every key
        // keep their relative order.
        rows.sort(getRowComparator(keys, order));
    }

    private static boolean[] ascending(String[] keys) {
        // Every entry is true, meaning ascending for each key.
        boolean[] order = new boolean[keys.length];
        Arrays.fill(order, true);
        return order;
    }

    @Override
    public ScriptEngine scriptEngine() {
        if (scriptEngine == null) {
            // Created on the first call from the standalone Nashorn library's factory and cached
            // in the field.
            scriptEngine = new NashornScriptEngineFactory().getScriptEngine();
        }
        return scriptEngine;
    }

    @Override
    public String getDebugInfo() {
        return debugInfo;
    }

    @Override
    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    @Override
    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    @Override
    public void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    @Override
    public String getThousandSeparator() {
        return thousandSeparator;
    }

    @Override
    public void setThousandSeparator(String thousandSeparator) {
        this.thousandSeparator = thousandSeparator;
    }

    @Override
    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    @Override
    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
    }

    @Override
    public Service getService() {
        return service;
    }

    @Override
    public void setService(Service service) {
        this.service = service;
    }

    @Override
    public String getGrid() {
        return grid;
    }

    @Override
    public void setGrid(String grid) {
        this.grid = grid;
    }

    @Override
    public VariableContext getVariableContext() {
        return variableContext;
    }

    @Override
    public void setVariableContext(VariableContext vc) {
        this.variableContext = vc;
    }

    @Override
    public String getRFunction() {
        return rFunction;
    }

    @Override
    public void setRFunction(String rFunction) {
        this.rFunction = rFunction;
    }

    @Override
    public Map<String, String> getSetup() {
        return setup;
    }

    @Override
    public void setSetup(Map<String, String> setup) {
        this.setup = setup;
    }

    @Override
    public Map<String, String> getVariables() {
        return variables;
    }

    @Override
    public void setVariables(Map<String, String> variables) {
        this.variables = variables;
    }

    @Override
    public Map<String, String> getUIPopup() {
        return uiPopup;
    }

    @Override
    public void setUIPopup(Map<String, String> uiPopup) {
        this.uiPopup = uiPopup;
    }

    @Override
    public List<Map<String, String>> getActions() {
        return actions;
    }

    @Override
    public void setActions(List<Map<String, String>> actions) {
        this.actions = actions;
    }

    @Override
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Override
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public Row getSelection() {
        return selection;
    }

    public void setSelection(Row selection) {
        this.selection = selection;
    }

    @Override
    public String getRowObject() {
        return rowObject;
    }

    public void setRowObject(String rowObject) {
        this.rowObject = rowObject;
    }
}
