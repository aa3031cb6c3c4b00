/*
 * Static helpers for tables; the private constructor keeps the class from being instantiated.
 */
package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.List;

public class TelbetixTableUtils {

    private TelbetixTableUtils() {
    }

    /**
     * In each "G" column, a row with a missing or blank cell takes the group of the row above.
     */
    public static void initGColumnsValues(TelbetixTable table) {
        List<Row> rows = table.getRows();
        for (Column column : table.getColumns()) {
            if (!"G".equals(column.getKind())) {
                continue;
            }
            String key = column.getCode();
            // Starts at the second row and walks downward, reading the already-filled row above.
            // One group value therefore carries through a run of blanks: A, blank, blank becomes
            // A, A, A.
            for (int i = 1; i < rows.size(); i++) {
                Cell above = rows.get(i - 1).get(key);
                // The test uses the same blank rule as TelbetixTableImpl.code, so a present cell
                // with a blank code is replaced too.
                if (TelbetixTableImpl.code(rows.get(i), key) == null && above != null && above.getTelbetixObject() != null) {
                    TelbetixObject a = above.getTelbetixObject();
                    // A fresh object is built for each row, so editing one row's cell later leaves
                    // the row above untouched.
                    TelbetixObject o = new TelbetixObject(a.getTipo(), a.getParametro(), a.getCodice());
                    o.setTesto(a.getTesto());
                    rows.get(i).put(key, new Cell(o));
                }
            }
        }
    }
}
