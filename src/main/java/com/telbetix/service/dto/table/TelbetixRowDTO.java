/*
 * One table row: output fields in a map that keeps insertion order, filled by callers through
 * getFields.
 */
package com.telbetix.service.dto.table;

import java.util.LinkedHashMap;

public class TelbetixRowDTO {

    private final LinkedHashMap<String, OutputFieldDTO> fields = new LinkedHashMap<>();

    public LinkedHashMap<String, OutputFieldDTO> getFields() {
        return fields;
    }
}
