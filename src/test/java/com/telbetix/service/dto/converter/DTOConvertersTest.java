/*
 * Checks the converters for tables, trees, input panel responses and feedback data. Each test
 * builds a model object, converts it to a DTO with convert and inspects it, then converts it back
 * with convertBack and compares. The helpers build sample objects and flatten message lists into
 * gravity-plus-text strings, so a whole list compares as one string.
 */
package com.telbetix.service.dto.converter;

import static java.util.stream.Collectors.*;
import static org.junit.jupiter.api.Assertions.*;

import com.telbetix.service.dto.TelbetixMessageDTO;
import com.telbetix.service.dto.fbk.FBKDTO;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.fbk.FBKData;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.*;
import it.zenviro.transformer.table.*;
import it.zenviro.transformer.table.form.*;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.*;

import org.junit.jupiter.api.Test;

class DTOConvertersTest {

    /**
     * The same code always gives the same class, code and text, so a round-tripped object can be
     * compared with a fresh obj call.
     */
    static TelbetixObject obj(String codice) {
        TelbetixObject o = new TelbetixObject("CN", "CLI", codice);
        o.setTesto("t" + codice);
        return o;
    }

    /**
     * Two messages per list, so order and count both show in texts: msgs("m") flattens to "ImWx".
     */
    static List<TelbeTixMessage> msgs(String text) {
        return List.of(new TelbeTixMessage("I", text), new TelbeTixMessage("W", "x"));
    }

    static String texts(List<?> l) {
        // Accepts both model and DTO messages; anything else contributes an empty string, and
        // entries are joined with no separator.
        return l.stream().map(m -> m instanceof TelbeTixMessage t ? t.getGravity() + t.getText()
                : m instanceof TelbetixMessageDTO d ? d.getGravity() + d.getText() : "").collect(joining());
    }

    @Test
    void tableToDTOAndBack() {
        var table = new TelbetixTableImpl();
        // Columns are added as B, A, C rather than sorted, so the assertions check that the DTO
        // keeps map insertion order.
        for (String code : List.of("B", "A", "C")) {
            Column c = new Column();
            c.setCode(code);
            c.setText(code);
            c.setKind(code + "k");
            // Only A is visible, so each column's visibility shows in the expected strings as true
            // or false.
            c.setVisible(code.equals("A"));
            table.getColumnsMap().put(code, c);
        }
        // Each row holds one cell under a different column, and column C has no cell at all.
        table.addRow(new Row(Map.of("B", obj("1"))));
        table.addRow(new Row(Map.of("A", obj("2"))));
        table.setMessages(msgs("m"));
        var converter = new TelbetixTable2DTOConverter();
        var dto = converter.convert(table);
        // Each string joins code, text, kind and visibility: "BBBkfalse" is code B, text B, kind
        // Bk, hidden.
        assertEquals(List.of("BBBkfalse", "AAAktrue", "CCCkfalse"),
                dto.getColumns().stream().map(c -> c.getCode() + c.getText() + c.getKind() + c.isVisible()).collect(toList()));

        // Renaming the third DTO column from C to B leaves two columns with code B.
        dto.getColumns().get(2).setCode("B");
        var back = converter.convertBack(dto);
        // On the way back, the second B replaces the first column's content but keeps its first
        // position. That leaves two columns: B carrying C's text and kind, then A.
        assertEquals(List.of("BCCkfalse", "AAAktrue"),
                back.getColumns().stream().map(c -> c.getCode() + c.getText() + c.getKind() + c.isVisible()).collect(toList()));
        // Cell objects survive the round trip with class, code and text intact.
        assertEquals(obj("1"), back.getRows().get(0).get("B").getTelbetixObject());
        assertEquals("t2", back.getRows().get(1).get("A").getTelbetixObject().getTesto());
        // Messages come back in their original order.
        assertEquals("ImWx", texts(back.getMessages()));
    }

    @Test
    void treeToDTOAndBack() {
        var root = new TelbetixTreeNode();
        // The first child has messages and two children but no content, so conversion of a
        // content-less node is checked.
        var empty = new TelbetixTreeNode();
        empty.setMessages(msgs("e"));
        root.add(empty);
        for (String code : List.of("1", "2")) {
            var child = new TelbetixTreeNode();
            child.setContent(obj(code));
            empty.add(child);
        }
        var converter = new TelbetixTreeNode2DTOConverter();
        // convert returns the root's DTO; its first child is the content-less node.
        var dto = converter.convert(root).getChildren().get(0);
        assertNull(dto.getContent());
        assertEquals("IeWx", texts(dto.getMessages()));

        var back = converter.convertBack(converter.convert(root));
        empty = back.getChildren().get(0);
        assertNull(empty.getContent());
        // The second grandchild comes back as obj("2"), so child order is kept.
        assertEquals(obj("2"), empty.getChildren().get(1).getContent());
        assertEquals("IeWx", texts(empty.getMessages()));
    }

    @Test
    void inputPanelResponseToDTOAndBack() {
        var response = new InputPanelResponse();
        response.setSetupResponse(new InputPanelSetupResponse());
        response.getSetupResponse().setMessages(msgs("s"));
        response.setUpdateResponse(new InputPanelUpdateResponse());
        response.getUpdateResponse().setMessages(msgs("u"));
        // The second field is a combo with extended attributes and oggetto, tfk and pfk set; the
        // first field is plain.
        var combo = new InputField(obj("1"));
        combo.setGraphComp(GraphComp.CMB);
        combo.setExtAttributes(Map.of("CMB", Map.of("k", "v")));
        combo.setOggetto("o");
        combo.setTfk("t");
        combo.setPfk("p");
        response.setFields(List.of(new InputField(obj("2")), combo));
        response.setUpdate(true);
        response.setMessages(msgs("m"));
        var converter = new InputPanelResponse2DTOConverter();
        var dto = converter.convert(response);
        var f = dto.getInputFields().get(1);
        // In the DTO the component appears as the string "CMB", and the object's text survives.
        assertEquals(List.of("CMB", "t1"), List.of(f.getGraphComp(), f.getTelbetixObject().getTesto()));
        // A plain field carries no graph component in the DTO.
        assertNull(dto.getInputFields().get(0).getGraphComp());
        assertEquals("ImWx", texts(dto.getMessages()));

        var back = converter.convertBack(dto);
        var field = back.getFields().get(1);
        // convertBack restores the enum, the extended attribute looked up by component and key,
        // the other settings and the object.
        assertEquals(List.of(GraphComp.CMB, "v", "o", "t", "p", obj("1")), List.of(field.getGraphComp(),
                field.getExtAttributeByName("CMB", "k"), field.getOggetto(), field.getTfk(), field.getPfk(), field.getTelbetixObject()));
        assertTrue(back.getUpdate());
        // Setup, update and panel messages each stay separate and in order: "IsWx", "IuWx",
        // "ImWx".
        assertEquals("IsWxIuWxImWx", texts(back.getSetupResponse().getMessages()) + texts(back.getUpdateResponse().getMessages())
                + texts(back.getMessages()));

        // A null response converts to null and back to null.
        assertNull(converter.convertBack(converter.convert(null)));
        // An empty response gives an empty field list in the DTO, not null. Converting that back
        // leaves the setup and update responses null.
        var bare = converter.convert(new InputPanelResponse());
        assertTrue(bare.getInputFields().isEmpty());
        back = converter.convertBack(bare);
        assertNull(back.getSetupResponse());
        assertNull(back.getUpdateResponse());
    }

    @Test
    void feedbackToDTOAndBack() {
        var converter = new FBK2DTOConverter();
        var data = new FBKData();
        data.setMessages(msgs("a"));
        var dto = converter.convert(data);
        assertEquals("IaWx", texts(dto.getMessages()));
        assertEquals("IaWx", texts(converter.convertBack(dto).getMessages()));
        // Missing messages become empty lists in both directions, not null.
        assertTrue(converter.convert(new FBKData()).getMessages().isEmpty());
        assertTrue(converter.convertBack(new FBKDTO()).getMessages().isEmpty());
    }
}
