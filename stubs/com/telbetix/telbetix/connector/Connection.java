// Stand-in for the FUN server's client, which cannot be had here: only the members this library calls.
package com.telbetix.telbetix.connector;

import com.telbetix.telbetix.connector.fun.FUN;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Answers each FUN with a file of its folder: "F(EXB;LOA;REF)" is answered by "F_EXB_LOA_REF.xml".
 */
public class Connection {

    private final Path folder;

    public Connection(Path folder) {
        this.folder = folder;
    }

    public PreparedStatement prepareStatement(FUN fun) {
        String name = fun.toString().replaceAll("[^\\p{L}\\p{N}]+", "_").replaceAll("_$", "") + ".xml";
        try {
            return new PreparedStatement(Files.readString(folder.resolve(name)));
        } catch (IOException e) {
            throw new TelbeTixException("No answer for " + fun + ": " + e.getMessage());
        }
    }
}
