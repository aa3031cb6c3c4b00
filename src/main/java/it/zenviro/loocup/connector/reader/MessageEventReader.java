/*
 * Turns each Message element into a TelbeTixMessage built from its Gravity and Text attributes,
 * kept in document order. A missing attribute becomes null in the message.
 */
package it.zenviro.loocup.connector.reader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLEventReader;

public class MessageEventReader extends TelbetixEventReader {

    private final List<TelbeTixMessage> messages = new ArrayList<>();

    public MessageEventReader(XMLEventReader reader) {
        super(reader, "Message");
    }

    @Override
    protected void record(Map<String, String> attributes) {
        messages.add(new TelbeTixMessage(attributes.get("Gravity"), attributes.get("Text")));
    }

    public List<TelbeTixMessage> getMessages() {
        return messages;
    }
}
