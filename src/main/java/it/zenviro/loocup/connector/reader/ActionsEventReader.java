/*
 * Collects the attribute map of every Action element passing through the stream, one map per
 * element in document order. The list grows only as events are pulled, so it is complete only once
 * the stream has been read to its end, as flush does.
 */
package it.zenviro.loocup.connector.reader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLEventReader;

public class ActionsEventReader extends TelbetixEventReader {

    private final List<Map<String, String>> actions = new ArrayList<>();

    public ActionsEventReader(XMLEventReader reader) {
        super(reader, "Action");
    }

    @Override
    protected void record(Map<String, String> attributes) {
        actions.add(attributes);
    }

    public List<Map<String, String>> getActions() {
        return actions;
    }
}
