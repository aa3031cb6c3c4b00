/*
 * Keeps the Fun attribute of the last RFunction element read. It is null until one is seen, and
 * also when that attribute is absent.
 */
package it.zenviro.loocup.connector.reader;

import java.util.Map;

import javax.xml.stream.XMLEventReader;

public class RFunctionEventReader extends TelbetixEventReader {

    private String rFunction;

    public RFunctionEventReader(XMLEventReader reader) {
        super(reader, "RFunction");
    }

    @Override
    protected void record(Map<String, String> attributes) {
        rFunction = attributes.get("Fun");
    }

    public String getRFunction() {
        return rFunction;
    }
}
