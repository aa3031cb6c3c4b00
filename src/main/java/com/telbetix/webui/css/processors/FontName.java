/*
 * Maps a FontName style entry to CSS font-family, copying the value exactly as given, without
 * trimming or quoting; other keys give an empty Optional.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.Map.Entry;
import java.util.Optional;

import javax.enterprise.context.Dependent;

@Dependent
public class FontName implements StyleProcessor {

	public static final String FontName = "FontName";
	public static final String font_family = "font-family";

	@Override
	public Optional<Entry<String, String>> apply(Entry<String, String> t) {
		Optional<Entry<String, String>> optional = Optional.empty();
		if (test(t)) {
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(font_family, t.getValue());
			optional = Optional.of(entry);
		}
		return optional;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		// Only the key is trimmed before the case-insensitive comparison.
		return FontName.equalsIgnoreCase(t.getKey().trim());
	}
	
}
