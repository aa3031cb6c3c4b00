/*
 * Converts a whole table, including its columns, rows and messages, to a DTO and back. Columns go
 * through TelbetixColumn2DTOConverter and rows through TelbetixRow2DTOConverter, each in source
 * order. On the way back, columns are registered in the table's column map under their code. Each
 * converted row map is then wrapped in a new Row before being added.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.table.TelbetixColumnDTO;
import com.telbetix.service.dto.table.TelbetixRowDTO;
import com.telbetix.service.dto.table.TelbetixTableDTO;

import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.TelbetixTableImpl;

import java.util.LinkedList;
import java.util.List;

public class TelbetixTable2DTOConverter extends Telbetix2DTODataStructureConverter<TelbetixTable, TelbetixTableDTO> {

    @Override
    public TelbetixTableDTO convert(TelbetixTable telbetixTable) {
        TelbetixTableDTO telbetixTableDTO = new TelbetixTableDTO();
        TelbetixColumn2DTOConverter telbetixColumn2DTOConverter = new TelbetixColumn2DTOConverter();
        List<TelbetixColumnDTO> columnsDTO = new LinkedList<>();
        for (Column column : telbetixTable.getColumns()) {
            TelbetixColumnDTO columnDTO = telbetixColumn2DTOConverter.convert(column);
            columnsDTO.add(columnDTO);
        }
        telbetixTableDTO.setColumns(columnsDTO);
        TelbetixRow2DTOConverter telbetixRow2DTOConverter = new TelbetixRow2DTOConverter();
        List<Row> rows = telbetixTable.getRows();
        // Each Row is passed as the column-to-cell map the row converter expects; the DTO's own
        // row list is filled in place rather than replaced.
        for (Row row : rows) {

            TelbetixRowDTO rowDTO = telbetixRow2DTOConverter.convert(row);
            telbetixTableDTO.getRows().add(rowDTO);

        }
        telbetixTableDTO.setMessages(convertMessages(telbetixTable.getMessages()));

        return telbetixTableDTO;
    }

    @Override
    public TelbetixTable convertBack(TelbetixTableDTO telbetixTableDTO) {
        // The concrete TelbetixTableImpl is built because columns are added through its
        // getColumnsMap and rows through addRow.
        TelbetixTableImpl telbetixTable = new TelbetixTableImpl();
        TelbetixColumn2DTOConverter telbetixColumn2DTOConverter = new TelbetixColumn2DTOConverter();
        for (TelbetixColumnDTO columnDTO : telbetixTableDTO.getColumns()) {
            Column column = telbetixColumn2DTOConverter.convertBack(columnDTO);
            telbetixTable.getColumnsMap().put(column.getCode(), column);
        }
        TelbetixRow2DTOConverter telbetixRow2DTOConverter = new TelbetixRow2DTOConverter();
        List<TelbetixRowDTO> rowsDTO = telbetixTableDTO.getRows();
        for (TelbetixRowDTO rowDTO : rowsDTO) {
            // The row converter returns plain objects per column, so they are wrapped in a new Row
            // before addRow.
            telbetixTable.addRow(new Row(telbetixRow2DTOConverter.convertBack(rowDTO)));
        }
        telbetixTable.setMessages( convertMessagesBack( telbetixTableDTO.getMessages()) );
        return telbetixTable;
    }

}
