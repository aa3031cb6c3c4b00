/*
 * Keeps the attribute map of the last Setup element read, replacing the map rather than merging
 * into it. Before any such element the map is empty, not null.
 */
package it.zenviro.loocup.connector.reader;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLEventReader;

public class SetupEventReader extends TelbetixEventReader {

    private Map<String, String> setup = new LinkedHashMap<>();

    public SetupEventReader(XMLEventReader reader) {
        super(reader, "Setup");
    }

    @Override
    protected void record(Map<String, String> attributes) {
        setup = attributes;
    }

    public Map<String, String> getSetup() {
        return setup;
    }
}
