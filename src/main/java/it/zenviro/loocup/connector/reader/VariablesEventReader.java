/*
 * Gathers Variable elements into a name-to-value map that keeps first-insertion order. A repeated
 * Name keeps its first position but takes the later Value, and a missing Name becomes a null key.
 */
package it.zenviro.loocup.connector.reader;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLEventReader;

public class VariablesEventReader extends TelbetixEventReader {

    private final Map<String, String> variables = new LinkedHashMap<>();

    public VariablesEventReader(XMLEventReader reader) {
        super(reader, "Variable");
    }

    @Override
    protected void record(Map<String, String> attributes) {
        variables.put(attributes.get("Name"), attributes.get("Value"));
    }

    public Map<String, String> getSetupVariables() {
        return variables;
    }
}
