/*
 * One output cell of a table row: a name and the object DTO it shows. Both are fixed at
 * construction and cannot be replaced.
 */
package com.telbetix.service.dto.table;

import com.telbetix.service.dto.TelbetixObjectDTO;

public class OutputFieldDTO {

    private final String name;
    private final TelbetixObjectDTO telbetixObject;

    public OutputFieldDTO(String name, TelbetixObjectDTO telbetixObject) {
        this.name = name;
        this.telbetixObject = telbetixObject;
    }

    public String getName() {
        return name;
    }

    public TelbetixObjectDTO getTelbetixObject() {
        return telbetixObject;
    }
}
