/*
 * Copies the six column properties one to one between Column and TelbetixColumnDTO, building a new
 * object in each direction. Neither method checks for null, so a null argument throws
 * NullPointerException at its first getter call.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.table.TelbetixColumnDTO;

import it.zenviro.transformer.table.Column;

public class TelbetixColumn2DTOConverter {

    public TelbetixColumnDTO convert(Column column) {
        TelbetixColumnDTO dto = new TelbetixColumnDTO();
        dto.setCode(column.getCode());
        dto.setText(column.getText());
        dto.setTipo(column.getTipo());
        dto.setParametro(column.getParametro());
        dto.setKind(column.getKind());
        dto.setVisible(column.isVisible());
        return dto;
    }

    public Column convertBack(TelbetixColumnDTO dto) {
        Column column = new Column();
        column.setCode(dto.getCode());
        column.setText(dto.getText());
        column.setTipo(dto.getTipo());
        column.setParametro(dto.getParametro());
        column.setKind(dto.getKind());
        column.setVisible(dto.isVisible());
        return column;
    }
}
