/*
 * Flattens a TelbetixObject into a DTO and builds one back from it. In convert, tipo and parametro
 * are read through the object's TelbetixClass, so an object made with the no-argument constructor
 * and no class set throws NullPointerException. convertBack always creates a class, even from null
 * parts.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.TelbetixObjectDTO;

import it.zenviro.transformer.smeupobj.TelbetixObject;

public class TelbetixObject2DTOConverter {

    public TelbetixObjectDTO convert(TelbetixObject telbetixObject) {
        TelbetixObjectDTO dto = new TelbetixObjectDTO();
        dto.setTipo(telbetixObject.getTipo());
        dto.setParametro(telbetixObject.getParametro());
        dto.setCodice(telbetixObject.getCodice());
        dto.setTesto(telbetixObject.getTesto());
        return dto;
    }

    public TelbetixObject convertBack(TelbetixObjectDTO dto) {
        TelbetixObject telbetixObject = new TelbetixObject(dto.getTipo(), dto.getParametro(), dto.getCodice());
        telbetixObject.setTesto(dto.getTesto());
        return telbetixObject;
    }
}
