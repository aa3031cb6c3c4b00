// Stand-in for the FUN server's client, which cannot be had here: only the members this library calls.
package com.telbetix.telbetix.connector;

import java.io.StringReader;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

public class PreparedStatement {

    private final String answer;

    PreparedStatement(String answer) {
        this.answer = answer;
    }

    public XMLEventReader executeQuery() throws XMLStreamException {
        return XMLInputFactory.newInstance().createXMLEventReader(new StringReader(answer));
    }

    /**
     * The whole answer's text.
     */
    public String getDebugInfo() {
        return answer;
    }
}
