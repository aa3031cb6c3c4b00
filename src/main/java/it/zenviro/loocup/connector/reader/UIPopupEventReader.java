/*
 * Keeps the attributes of the last UIPopup element, replacing the whole map each time. If none is
 * read, getUIPopup returns the empty map it starts with.
 */
package it.zenviro.loocup.connector.reader;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLEventReader;

public class UIPopupEventReader extends TelbetixEventReader {

    private Map<String, String> uiPopup = new LinkedHashMap<>();

    public UIPopupEventReader(XMLEventReader reader) {
        super(reader, "UIPopup");
    }

    @Override
    protected void record(Map<String, String> attributes) {
        uiPopup = attributes;
    }

    public Map<String, String> getUIPopup() {
        return uiPopup;
    }
}
