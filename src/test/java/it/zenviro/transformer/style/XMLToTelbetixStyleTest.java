/*
 * Checks that XMLToTelbetixStyle.transform reads each Style element of a StAX reader into
 * attribute maps keyed by the style's Name. It also checks that transform stops before the closing
 * Styles tag, so the caller can go on reading from there.
 */
package it.zenviro.transformer.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.events.XMLEvent;

import org.junit.jupiter.api.Test;

class XMLToTelbetixStyleTest {

    @Test
    void transformReadsStylesUpToTheirEnd() throws Exception {
        XMLEventReader reader = XMLInputFactory.newInstance().createXMLEventReader(new StringReader(
                "<Root><Styles><Style FontBold=\"Yes\" Name=\"A\" Foo=\"x\" BackColor=\"R000G000B255\"/>"
                        + "<Style FontSize=\"9\"/></Styles><Tail/></Root>"));
        Map<String, Map<String, String>> styles = XMLToTelbetixStyle.transform(reader);
        assertEquals(2, styles.size());
        // Name becomes the key and is not kept among the entries, and the unknown attribute Foo is
        // expected to be dropped.
        assertEquals(Map.of("FontBold", "Yes", "BackColor", "R000G000B255"), styles.get("A"));
        // A Style without Name is stored under the null key.
        assertEquals(Map.of("FontSize", "9"), styles.get(null));
        // peek rather than nextEvent, so the check sees where transform left the reader without
        // moving it.
        XMLEvent next = reader.peek();
        assertTrue(next.isEndElement());
        assertEquals("Styles", next.asEndElement().getName().getLocalPart());
    }
}
