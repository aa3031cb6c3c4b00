/*
 * Checks a set of style processors against a table of style entries. Each entry is offered to
 * every processor. The CSS pairs produced by those that accept it are collected and compared with
 * the single expected pair, or with no pair at all. A processor that declines must still answer
 * apply with an empty Optional.
 */
package com.telbetix.webui.css.processors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telbetix.webui.css.StyleProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class StyleProcessorsTest {

	/**
	 * Every entry in ROWS is offered to each of these processors, so two processors accepting one
	 * key would surface as an extra output.
	 */
	private static final List<StyleProcessor> ALL = List.of(new Align(), new BackColor(), new BorderRadius(),
			new FontBold(), new FontColor(), new FontItalic(), new FontName(), new FontSize(), new FontULine(),
			new TextOrientation());

	// {key, value, css key, css value}; a null css key means no processor takes the entry.
	private static final String[][] ROWS = {
			{ " align ", "Center", "text-align", "center" },
			{ "BACKCOLOR", "R255G000B128", "background-color", "rgb(255,0,128)" },
			{ "backcolor ", "R119G136B153", "background-color", "rgb(119,136,153)" },
			{ "BackColor", "", "background-color", "" },
			{ "borderradius", " 4px ", "border-radius", "4px" },
			{ " BorderRadius", "", "border-radius", "0px" },
			{ " FONTBOLD", "yes", "font-weight", "bold" },
			{ "fontbold", "", "font-weight", "normal" },
			{ "fontcolor ", "R255G000B000", "color", "rgb(255, 000, 000)" },
			{ "FONTCOLOR", "", "color", "rgb(0,0,0)" },
			{ "FontColor", "G000R000B000", "color", "rgb(0,0,0)" },
			{ "fontitalic ", "YES", "font-style", "italic" },
			{ "FONTITALIC", "", "font-style", "normal" },
			{ " fontname", " Arial ", "font-family", " Arial " },
			{ "FONTNAME", "", "font-family", "" },
			{ "fontsize ", "12", "font-size", "12pt" },
			{ "FONTSIZE", "", "font-size", "pt" },
			{ "fontuline", "Yes", "text-decoration", "underline" },
			{ " FONTUNDER ", "yes", "text-decoration", "underline" },
			{ "FONTULINE", "", "text-decoration", "none" },
			{ "txtori ", "vr", "writing-mode", "vertical-lr" },
			{ " TXTORI", "", "writing-mode", "inherit" },
			{ "VAlign", "Top", null, null } };

	@Test
	void processorsTurnStyleEntriesIntoCss() {
		// Keys with surrounding spaces or mixed case are expected to match. Blank values are
		// expected to map to each processor's default, such as font-weight normal.
		for (String[] r : ROWS) {
			Entry<String, String> in = Map.entry(r[0], r[1]);
			List<Entry<String, String>> out = new ArrayList<>();
			for (StyleProcessor p : ALL) {
				// apply is called only after test accepts; orElseThrow fails the test if an
				// accepting processor yields nothing.
				if (p.test(in)) {
					out.add(p.apply(in).orElseThrow());
				} else {
					// The key is passed as the failure message so a failing row can be identified.
					assertEquals(Optional.empty(), p.apply(in), r[0]);
				}
			}
			// A null css key expects no output at all. Otherwise exactly one processor must
			// produce the pair, since a second match would add a list element.
			assertEquals(r[2] == null ? List.of() : List.of(Map.entry(r[2], r[3])), out, r[0]);
		}
	}
}
