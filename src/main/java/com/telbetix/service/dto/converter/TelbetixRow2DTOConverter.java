/*
 * Converts one table row between its model form, a map from column code to cell, and a row DTO
 * whose fields are keyed by the same codes. Only each cell's object is carried over, through
 * TelbetixObject2DTOConverter. The reverse direction yields plain objects rather than cells, and
 * the caller wraps them into a row.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.table.OutputFieldDTO;
import com.telbetix.service.dto.table.TelbetixRowDTO;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Cell;

import java.util.LinkedHashMap;
import java.util.Map;

public class TelbetixRow2DTOConverter {

    public TelbetixRowDTO convert(Map<String, Cell> row) {
        TelbetixRowDTO rowDTO = new TelbetixRowDTO();
        TelbetixObject2DTOConverter telbetixObject2DTOConverter = new TelbetixObject2DTOConverter();
        for (Map.Entry<String, Cell> entry : row.entrySet()) {
            OutputFieldDTO field = new OutputFieldDTO(entry.getKey(), telbetixObject2DTOConverter.convert(entry.getValue().getTelbetixObject()));
            rowDTO.getFields().put(entry.getKey(), field);
        }
        return rowDTO;
    }

    public Map<String, TelbetixObject> convertBack(TelbetixRowDTO rowDTO) {
        // A LinkedHashMap keeps the fields in the DTO's iteration order, so columns stay in the
        // same sequence in the rebuilt map.
        Map<String, TelbetixObject> row = new LinkedHashMap<String, TelbetixObject>();
        TelbetixObject2DTOConverter telbetixObject2DTOConverter = new TelbetixObject2DTOConverter();
        for (Map.Entry<String, OutputFieldDTO> entry : rowDTO.getFields().entrySet()) {
            row.put(entry.getKey(), telbetixObject2DTOConverter.convertBack(entry.getValue().getTelbetixObject()));
        }
        return row;
    }
}
