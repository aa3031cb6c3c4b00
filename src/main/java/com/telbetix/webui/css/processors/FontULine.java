/*
 * Maps an underline style entry to CSS text-decoration, giving underline when the value is Yes and
 * none otherwise; other keys give an empty Optional.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.Map.Entry;
import java.util.Optional;

import javax.enterprise.context.Dependent;

@Dependent
public class FontULine implements StyleProcessor {

	private static final String FontULine = "FontULine";
	private static final String FontUnder = "FontUnder";
	public static final String text_decoration = "text-decoration";
	private static final String underline = "underline";
	private static final String none = "none";
	private static final String Yes = "Yes";

	@Override
	public Optional<Entry<String, String>> apply(Entry<String, String> t) {
		Optional<Entry<String, String>> optional = Optional.empty();
		if (test(t)) {
			String v = none;
			// Only yes in any case, after trimming, gives underline; No, an empty value or any
			// other text gives none.
			if (Yes.equalsIgnoreCase(t.getValue().trim())) {
				v = underline;
			}
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(text_decoration, v);
			optional = Optional.of(entry);
		}
		return optional;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		// Both FontULine and FontUnder are accepted as keys, each trimmed and compared without
		// case.
		return FontULine.equalsIgnoreCase(t.getKey().trim()) || FontUnder.equalsIgnoreCase(t.getKey().trim());
	}
	
}
