/*
 * Turns a FontColor style entry into a CSS color entry by reading a 12-character RrrrGgggBbbb code
 * into rgb(r, g, b), falling back to black for empty, all-zero or wrongly sized values.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.Map.Entry;
import java.util.Optional;

import javax.enterprise.context.Dependent;

@Dependent
public class FontColor implements StyleProcessor {

	public static final String FontColor = "FontColor";
	public static final String color = "color";
	private static final String black = "rgb(0,0,0)";
	private static final String empty = "";

	// Expects values in the form "RrrrGgggBbbb", e.g. "R255G000B000"
	public static String getColorFromValue(final String value) {
		if ("".equals(value) || value.equals("R000G000B000") || value.length() != 12)
			return black;
		// Each part runs from just after its letter to a fixed end. For R255G000B000, R at 0 gives
		// 255, G at 4 gives 000 and B at 8 gives 000, so the result is rgb(255, 000, 000).
		final String red = value.substring(value.indexOf('R') + 1, 4);
		final String green = value.substring(value.indexOf('G') + 1, 8);
		final String blue = value.substring(value.indexOf('B') + 1, 12);
		return "rgb(" + red.trim() + ", " + green.trim() + ", " + blue.trim() + ")";
	}

	@Override
	public Optional<Entry<String, String>> apply(Entry<String, String> t) {
		Optional<Entry<String, String>> optional = Optional.empty();
		if (test(t)) {
			String v = black;
			String value = t.getValue().trim();
			// If a letter sits so that its start index passes the fixed end, the exception is
			// caught and v stays black.
			try {
				v = getColorFromValue(value);
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(color, v);
			optional = Optional.of(entry);
		}
		return optional;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return FontColor.equalsIgnoreCase(t.getKey().trim());
	}
	
}
