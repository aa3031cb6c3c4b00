/*
 * Maps a FontBold style entry to CSS font-weight, giving bold when the value is Yes and normal
 * otherwise; other keys give an empty Optional.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.Map.Entry;
import java.util.Optional;

import javax.enterprise.context.Dependent;

@Dependent
public class FontBold implements StyleProcessor {

	public static final String FontBold = "FontBold";
	public static final String font_weight = "font-weight";
	private static final String bold = "bold";
	private static final String normal = "normal";
	private static final String Yes = "Yes";

	@Override
	public Optional<Entry<String, String>> apply(Entry<String, String> t) {
		Optional<Entry<String, String>> optional = Optional.empty();
		if (test(t)) {
			String v = normal;
			// Only yes in any case, after trimming, turns bold; No, an empty value or any other
			// text gives normal.
			if (Yes.equalsIgnoreCase(t.getValue().trim())) {
				v = bold;
			}
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(font_weight, v);
			optional = Optional.of(entry);
		}
		return optional;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		// The key is trimmed and compared without case.
		return FontBold.equalsIgnoreCase(t.getKey().trim());
	}
	
}
