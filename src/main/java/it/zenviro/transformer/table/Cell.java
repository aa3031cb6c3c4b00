/*
 * Table cell holding one object set at construction and never replaced. It serializes together
 * with that object, which is itself Serializable.
 */
package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.Serializable;

public class Cell implements Serializable {

    private static final long serialVersionUID = 1L;

    private final TelbetixObject telbetixObject;

    public Cell(TelbetixObject telbetixObject) {
        this.telbetixObject = telbetixObject;
    }

    public TelbetixObject getTelbetixObject() {
        return telbetixObject;
    }
}
