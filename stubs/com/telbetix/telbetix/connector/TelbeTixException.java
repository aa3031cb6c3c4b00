// Stand-in for the FUN server's client, which cannot be had here: only the members this library calls.
package com.telbetix.telbetix.connector;

public class TelbeTixException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public TelbeTixException(String message) {
        super(message);
    }
}
