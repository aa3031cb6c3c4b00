/*
 * Declares the table contract that FUNToTelbetixTable fills and returns. Rows are Row maps keyed
 * by column code. Columns can be looked up by index, name or code, including visible, next and
 * previous ones. There are row ordering, sum, average and count, and the separators, messages,
 * debug info and grid set after parsing. The constants name the column keys that rows and callers
 * share.
 */
package it.zenviro.transformer.table;

import com.telbetix.interpreter.VariableContext;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;

public interface TelbetixTable extends TelbetixDataStructure {

    /**
     * Row.getRowId reads the literal "RowId" rather than this constant, so the two must stay
     * equal.
     */
    static final String ROW_KEY_NAME = "RowId";
    static final String ID_KEY_NAME = "ID";
    static final String ROW_OBJECT_FILL_VALUE = "K01";
    
    /**
     * Adds an empty Row.
     */
    Row addEmptyRow();

    Row addNewRow(Map<Column, String> rowId);
    
    void addRow(Map<String, TelbetixObject> row);
    
    void addRow(Row row);

    TelbetixObject avg(Column column);

    TelbetixObject count(Column column);
    
    Column getColumn(int index);

    Column getColumnByName(String columnName);
    
    /**
     * Returns the number of columns.
     *
     * @return the column count
     */
    int getColumnCount();

    int getColumnIndex(String columnCode);

    String getColumnName(int columnIndex);
    
    List<String> getColumnNames();

    Collection<Column> getColumns();

    Map<String, Column> getColumnsMap();
    
    List<TelbetixObject> getColumnValues(String columnName);

    List<TelbetixObject> getColumnValuesByIndex(Integer columnIndex);

    String getDebugInfo();

    String getDecimalSeparator();

    String getThousandSeparator();
    
    public Column getNextColumn(String columnCode);
    
    public Column getPrevColumn(String columnCode);

    public Column getPrevGColumn(String columnCode);

    public Column getPrevMColumn(String columnCode);
    
    int getRowCount();
    
    List<Row> getRows();
    
    Row getDataRow(Integer index);
    
    Comparator<Row> getRowComparator(String[] keys, boolean[] order);
    
    List<Row> getRowsOrderedBy(final String... keys);
    
    List<Row> getRowsOrderedBy(String[] keys, boolean[] order);
    
    Row getSelection();
    
    Service getService();

    Column getVisibleColumn(int index);
    
    String getVisibleColumnName(int columnIndex);
    
    List<Column> getVisibleColumns();

    Row newEmptyRow();

    /**
     * FUNToTelbetixTable sets this from the prepared statement after parsing, together with the grid.
     */
    void setDebugInfo(String debugInfo);

    /**
     * FUNToTelbetixTable passes the decimal separator read by ServiceEventReader, once the stream
     * has been flushed.
     */
    void setDecimalSeparator(String decimalSeparator);

    /**
     * Like the decimal separator, FUNToTelbetixTable fills this from ServiceEventReader after the
     * flush.
     */
    void setThousandSeparator(String thousandSeparator);

    /**
     * FUNToTelbetixTable passes the messages that MessageEventReader collected while the stream
     * went through the chain.
     */
    void setMessages(List<TelbeTixMessage> messages);
    
    void setService(final Service service);
    
    void sortBy(final String[] keys);
  
    void sortBy(final String[] keys, boolean[] order);

    TelbetixObject sum(Column column);

    ScriptEngine scriptEngine();
    
    VariableContext getVariableContext();
    
    void setVariableContext(VariableContext vc);
    
    /**
     * FUNToTelbetixTable stores the "<Griglia>...</Griglia>" fragment cut from the debug info, or ""
     * when none is found.
     */
    void setGrid(String grid);
    
    /**
     * Returns the fragment stored by setGrid, which is "" for tables whose debug info held no
     * grid.
     */
    String getGrid();
    
    String getRowObject();

    /**
     * Returns the extra columns
     *
     *
     * @return the list of extra columns
     */
    List<ExtraColumn> getExtraColumns();


}
