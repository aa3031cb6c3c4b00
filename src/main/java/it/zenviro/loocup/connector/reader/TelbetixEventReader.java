/*
 * Base of the readers that watch an XML event stream for one element name. Each subclass passes
 * its name and implements record. Recording happens only as events are pulled, so collected data
 * grows with reading, and flush reads to the end to complete it.
 */
package it.zenviro.loocup.connector.reader;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;
import javax.xml.stream.util.EventReaderDelegate;

/**
 * Passes each event on unchanged, first recording the attributes of each element named elementName.
 */
public abstract class TelbetixEventReader extends EventReaderDelegate {

    private final String elementName;

    protected TelbetixEventReader(XMLEventReader reader, String elementName) {
        super(reader);
        this.elementName = elementName;
    }

    protected abstract void record(Map<String, String> attributes);

    @Override
    public XMLEvent nextEvent() throws XMLStreamException {
        return seen(super.nextEvent());
    }

    /**
     * The untyped Iterator path is wrapped too, so recording happens whichever pull method the
     * caller uses.
     */
    @Override
    public Object next() {
        return seen((XMLEvent) super.next());
    }

    private XMLEvent seen(XMLEvent event) {
        if (event.isStartElement() && elementName.equals(event.asStartElement().getName().getLocalPart())) {
            record(attributes(event.asStartElement()));
        }
        return event;
    }

    public void flush() throws XMLStreamException {
        while (hasNext()) {
            nextEvent();
        }
    }

    /**
     * Keys are local names, so namespace prefixes are dropped, and an attribute sharing a local
     * name with an earlier one overwrites it.
     */
    public static Map<String, String> attributes(StartElement element) {
        Map<String, String> map = new LinkedHashMap<>();
        element.getAttributes().forEachRemaining(a -> map.put(a.getName().getLocalPart(), a.getValue()));
        return map;
    }
}
