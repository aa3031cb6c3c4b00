/*
 * Table DTO: the column list starts null and is replaced as a whole through setColumns. The rows
 * live in a final list that starts empty and that callers fill through getRows.
 */
package com.telbetix.service.dto.table;

import com.telbetix.service.dto.TelbetixDataStructureDTO;

import java.util.ArrayList;
import java.util.List;

public class TelbetixTableDTO extends TelbetixDataStructureDTO {

    private List<TelbetixColumnDTO> columns;
    private final List<TelbetixRowDTO> rows = new ArrayList<>();

    public List<TelbetixColumnDTO> getColumns() {
        return columns;
    }

    public void setColumns(List<TelbetixColumnDTO> columns) {
        this.columns = columns;
    }

    public List<TelbetixRowDTO> getRows() {
        return rows;
    }
}
