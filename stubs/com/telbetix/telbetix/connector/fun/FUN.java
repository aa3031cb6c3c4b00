// Stand-in for the FUN server's client, which cannot be had here: only the members this library calls.
package com.telbetix.telbetix.connector.fun;

/**
 * One function call, built from its text such as "F(EXB;LOA;REF)".
 */
public class FUN {

    private final String text;

    public FUN(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
