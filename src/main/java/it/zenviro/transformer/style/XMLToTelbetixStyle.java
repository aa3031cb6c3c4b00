/*
 * Reads Style start elements from a StAX event stream into a map from each style's Name attribute
 * to a map of its recognised attributes, such as font, colour, alignment, border and orientation
 * settings. The static transform peeks at each event and consumes it afterwards. It stops without
 * consuming anything once it peeks the closing Styles element, so the caller's reader is left on
 * that tag and can go on from there.
 */
package it.zenviro.transformer.style;

import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.collections.map.HashedMap;

public class XMLToTelbetixStyle implements Function<StartElement, Map<String, String>>{

    /**
     * Tag names are compared with QName.toString(), which gives "{uri}local" when a namespace URI
     * is set, so only elements without a namespace match "Style" and "Styles".
     */
    private static final String STYLE_TAG_NAME = "Style";
    private static final String STYLES_TAG_NAME = "Styles";

    /**
     * Name is not stored in the attribute map; its value becomes the outer key under which the
     * attribute map is filed.
     */
    private static final String NAME_ATTR_NAME = "Name";
    private static final String FONTNAME_ATTR_NAME = "FontName";
    private static final String FONTCOLOR_ATTR_NAME = "FontColor";
    private static final String BACKCOLOR_ATTR_NAME = "BackColor";
    private static final String FONTSIZE_ATTR_NAME = "FontSize";
    private static final String FONTITALIC_ATTR_NAME = "FontItalic";
    private static final String FONTULINE_ATTR_NAME = "FontULine";
    private static final String FONTBOLD_ATTR_NAME = "FontBold";
    private static final String VALIGN_ATTR_NAME = "VAlign";
    private static final String ALIGN_ATTR_NAME = "Align";
    private static final String BORDERSIZE_ATTR_NAME = "BorderSize";
    private static final String BORDERCOLOR_ATTR_NAME = "BorderColor";
    private static final String BORDERRADIUS_ATTR_NAME = "BorderRadius";
    private static final String TXTORI_ATTR_NAME = "TxtOri";
    private static final String CSS_CUSTOM_ATTR_NAME = "CSSCustomAttribute";


    @Override
    public Map<String, String> apply(StartElement t) {
        return null;
    }
    
    public static Map<String, Map<String, String>> transform(XMLEventReader reader) throws XMLStreamException {
        
        // Commons HashedMap accepts a null key, so a Style without a Name attribute is filed under
        // null. A Name that repeats replaces the earlier definition.
        Map<String, Map<String, String>> styles = new HashedMap();
        while (reader.hasNext()) {
            // The code peeks rather than calling nextEvent so that the end check below can break
            // while the closing Styles tag is still unread.
            XMLEvent e = reader.peek();
    
            if (e.isStartElement() && STYLE_TAG_NAME.equals(e.asStartElement().getName().toString())) {
                Map<String, String> sDef = new HashedMap();
                String key = null;
                // Attributes are matched on local part only, so any prefix is ignored. Each
                // recognised one is stored under its constant: FontBold="1" gives the entry
                // FontBold to "1". Attributes not in the list are dropped.
                Iterator<?> attributes = e.asStartElement().getAttributes();
                while (attributes.hasNext()) {
                    final Attribute attr = (Attribute) attributes.next();
                    final String locName = attr.getName().getLocalPart();
                    final String value = attr.getValue();
                    if (null != locName) {
                        if (locName.equals(NAME_ATTR_NAME)) {
                            key = value;
                        } else if (locName.equals(FONTNAME_ATTR_NAME)) {
                            sDef.put(FONTNAME_ATTR_NAME, value);
                        } else if (locName.equals(FONTCOLOR_ATTR_NAME)) {
                            sDef.put(FONTCOLOR_ATTR_NAME, value);
                        } else if (locName.equals(BACKCOLOR_ATTR_NAME)) {
                            sDef.put(BACKCOLOR_ATTR_NAME, value);
                        } else if (locName.equals(FONTSIZE_ATTR_NAME)) {
                            sDef.put(FONTSIZE_ATTR_NAME, value);
                        } else if (locName.equals(FONTITALIC_ATTR_NAME)) {
                            sDef.put(FONTITALIC_ATTR_NAME, value);
                        } else if (locName.equals(FONTULINE_ATTR_NAME)) {
                            sDef.put(FONTULINE_ATTR_NAME, value);
                        } else if (locName.equals(FONTBOLD_ATTR_NAME)) {
                            sDef.put(FONTBOLD_ATTR_NAME, value);
                        } else if (locName.equals(VALIGN_ATTR_NAME)) {
                            sDef.put(VALIGN_ATTR_NAME, value);
                        } else if (locName.equals(ALIGN_ATTR_NAME)) {
                            sDef.put(ALIGN_ATTR_NAME, value);
                        } else if (locName.equals(BORDERSIZE_ATTR_NAME)) {
                            sDef.put(BORDERSIZE_ATTR_NAME, value);
                        } else if (locName.equals(BORDERCOLOR_ATTR_NAME)) {
                            sDef.put(BORDERCOLOR_ATTR_NAME, value);
                        } else if (locName.equals(CSS_CUSTOM_ATTR_NAME)) {
                            sDef.put(CSS_CUSTOM_ATTR_NAME, value);
                        } else if (locName.equals(BORDERRADIUS_ATTR_NAME)) {
                            sDef.put(BORDERRADIUS_ATTR_NAME, value);
                        } else if (locName.equals(TXTORI_ATTR_NAME)) {
                            sDef.put(TXTORI_ATTR_NAME, value);
                        } 
                    }
                }
                styles.put(key, sDef);
            }
            // This is checked on the same peeked event, and the break comes before nextEvent.
            // Without a closing Styles tag the loop runs until the stream ends.
            if (e.isEndElement() && STYLES_TAG_NAME.equals(e.asEndElement().getName().toString())) {
                break;
            }
            // This advances past the peeked event, so a Style's attributes are read before it is
            // consumed. Any nested content is then passed over one event per later iteration.
            if (reader.hasNext()) {
                reader.nextEvent();
            }

        }

        return styles;
    }

}
