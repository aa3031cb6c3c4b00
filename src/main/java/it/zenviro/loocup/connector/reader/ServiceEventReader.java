/*
 * Keeps the attributes of the last Service element and exposes its DSep and TSep values. The map
 * starts empty, so both getters return null until a Service element is read.
 */
package it.zenviro.loocup.connector.reader;

import java.util.Map;

import javax.xml.stream.XMLEventReader;

public class ServiceEventReader extends TelbetixEventReader {

    private Map<String, String> service = Map.of();

    public ServiceEventReader(XMLEventReader reader) {
        super(reader, "Service");
    }

    @Override
    protected void record(Map<String, String> attributes) {
        service = attributes;
    }

    public String getdSep() {
        return service.get("DSep");
    }

    public String gettSep() {
        return service.get("TSep");
    }
}
