/*
 * Maps a FontSize style entry to CSS font-size in points; other keys give an empty Optional.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.Map.Entry;
import java.util.Optional;

import javax.enterprise.context.Dependent;

@Dependent
public class FontSize implements StyleProcessor {

	public static final String FontSize = "FontSize";
	public static final String font_size = "font-size";

	@Override
	public Optional<Entry<String, String>> apply(Entry<String, String> t) {
		Optional<Entry<String, String>> optional = Optional.empty();
		if (test(t)) {
			// The value gets pt appended without trimming, so 12 becomes 12pt and an empty value
			// becomes just pt.
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(font_size, t.getValue()+"pt");
			optional = Optional.of(entry);
		}
		return optional;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return FontSize.equalsIgnoreCase(t.getKey().trim());
	}
	
}
