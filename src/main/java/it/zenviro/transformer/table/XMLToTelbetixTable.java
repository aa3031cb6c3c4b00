/*
 * Builds a TelbetixTableImpl from a StAX event stream. Column elements define columns in document
 * order. Row elements become rows whose attribute values are wrapped as TelbetixObjects typed by
 * the matching column. Columns are put straight into the table's column map, so a Row picks up
 * only the column classes declared before it.
 */
package it.zenviro.transformer.table;

import static it.zenviro.loocup.connector.reader.TelbetixEventReader.attributes;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

public class XMLToTelbetixTable {

    /**
     * Reads only through nextEvent, so every event passes the readers below, and stops right after
     * the end of Rows.
     */
    public static TelbetixTable toTelbetixTable(XMLEventReader reader) throws XMLStreamException {
        TelbetixTable table = new TelbetixTableImpl();
        Map<String, Column> columns = table.getColumnsMap();
        while (reader.hasNext()) {
            XMLEvent event = reader.nextEvent();
            // The end check comes before the start-element filter, so the loop leaves as soon as
            // Rows closes. A stream with no Rows end tag is read to its end.
            if (event.isEndElement() && "Rows".equals(event.asEndElement().getName().getLocalPart())) {
                break;
            }
            if (!event.isStartElement()) {
                continue;
            }
            String name = event.asStartElement().getName().getLocalPart();
            Map<String, String> attributes = attributes(event.asStartElement());
            if ("Column".equals(name)) {
                Column column = new Column();
                column.setCode(attributes.get("Code"));
                column.setText(attributes.get("Text"));
                column.setTipo(attributes.get("Type"));
                column.setParametro(attributes.get("Parameter"));
                // A missing Kind keeps the blank default. Visible hides the column only when it is
                // exactly "No", so a missing attribute or "no" leaves it visible.
                column.setKind(attributes.getOrDefault("Kind", column.getKind()));
                column.setVisible(!"No".equals(attributes.get("Visible")));
                // A repeated Code replaces the earlier column, but the LinkedHashMap keeps it in
                // its first position.
                columns.put(column.getCode(), column);
            } else if ("Row".equals(name)) {
                // StAX gives no attribute order, so cells follow the columns; attributes without a
                // column come last, with no class.
                Map<String, TelbetixObject> row = new LinkedHashMap<>();
                for (Column column : columns.values()) {
                    // A column absent from this Row element gets no cell at all, not an empty one.
                    if (attributes.containsKey(column.getCode())) {
                        row.put(column.getCode(), new TelbetixObject(column.getTipo(), column.getParametro(), attributes.get(column.getCode())));
                    }
                }
                // putIfAbsent leaves the typed values above in place and adds only the attributes
                // with no matching column.
                attributes.forEach((code, value) -> row.putIfAbsent(code, new TelbetixObject(null, null, value)));
                table.addRow(row);
            }
        }
        return table;
    }
}
