/*
 * Maps an InputField to its DTO and back, field by field. The nested object goes through
 * TelbetixObject2DTOConverter. The graphic component travels as its enum constant name, so in
 * convertBack a DTO string that names no GraphComp constant makes valueOf throw
 * IllegalArgumentException.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.inp.InputFieldDTO;

import it.zenviro.transformer.smeupobj.input.GraphComp;
import it.zenviro.transformer.smeupobj.input.InputField;

public class InputField2DTOConverter {

    public InputFieldDTO convert(InputField field) {
        InputFieldDTO dto = new InputFieldDTO();
        dto.setTelbetixObject(new TelbetixObject2DTOConverter().convert(field.getTelbetixObject()));
        dto.setGraphComp(field.getGraphComp() == null ? null : field.getGraphComp().name());
        // The ext attribute map is handed over by reference in both directions, so the field and
        // its DTO share one map.
        dto.setExtAttributes(field.getExtAttributes());
        dto.setOggetto(field.getOggetto());
        dto.setTfk(field.getTfk());
        dto.setPfk(field.getPfk());
        return dto;
    }

    public InputField convertBack(InputFieldDTO dto) {
        InputField field = new InputField(new TelbetixObject2DTOConverter().convertBack(dto.getTelbetixObject()));
        field.setGraphComp(dto.getGraphComp() == null ? null : GraphComp.valueOf(dto.getGraphComp()));
        field.setExtAttributes(dto.getExtAttributes());
        field.setOggetto(dto.getOggetto());
        field.setTfk(dto.getTfk());
        field.setPfk(dto.getPfk());
        return field;
    }
}
