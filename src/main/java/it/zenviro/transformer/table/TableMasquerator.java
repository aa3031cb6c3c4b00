/*
 * Replaces the code and text of cells in server-listed columns with asterisks of the same length.
 * apply first runs MASK_FUN over the held connection through FUNToTelbetixTable. Then, for each
 * answer row, it walks every row of the given table. It edits the cells' TelbetixObjects in place
 * and returns the same table instance, not a copy.
 */
package it.zenviro.transformer.table;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.function.UnaryOperator;

/**
 * Masks the columns that the server names: each row of the answer to MASK_FUN holds, in its first
 * column, the code of a column to mask.
 */
public class TableMasquerator implements UnaryOperator<TelbetixTable> {

    public static final FUN MASK_FUN = new FUN("F(EXB;MSK;COL)");

    private final Connection connection;

    public TableMasquerator(Connection connection) {
        this.connection = connection;
    }

    @Override
    public TelbetixTable apply(TelbetixTable table) {
        TelbetixTable masks = new FUNToTelbetixTable(connection).transform(MASK_FUN);
        for (Row mask : masks.getRows()) {
            // The column code to mask is read from the answer's first column, whatever that column
            // is named.
            String code = mask.get(masks.getColumn(0).getCode()).getTelbetixObject().getCodice();
            for (Row row : table.getRows()) {
                // A table row with no cell under that code is left alone, so naming a column the
                // table lacks changes nothing.
                Cell cell = row.get(code);
                if (cell != null) {
                    TelbetixObject object = cell.getTelbetixObject();
                    object.setCodice(mask(object.getCodice()));
                    object.setTesto(mask(object.getTesto()));
                }
            }
        }
        return table;
    }

    private static String mask(String value) {
        // Keeps the length: "ABC" becomes "***", "" stays "", and null stays null.
        return value == null ? null : "*".repeat(value.length());
    }
}
