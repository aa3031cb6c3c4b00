/*
 * Maps a BorderRadius style entry to a CSS border-radius entry, passing the trimmed value through
 * and using 0px when it is blank.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.Map.Entry;
import java.util.Optional;

import javax.enterprise.context.Dependent;

@Dependent
public class BorderRadius implements StyleProcessor {

	public static final String BorderRadius = "BorderRadius";

	@Override
	public Optional<Entry<String, String>> apply(Entry<String, String> t) {
		Optional<Entry<String, String>> optional = Optional.empty();
		if (test(t)) {
			String v = "0px";
			String value = t.getValue().trim();
			// An empty or whitespace-only value becomes 0px; any other value, such as 5px, is used
			// as written.
			if(!value.isEmpty()) {
				v = value;
			}
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>("border-radius", v);
			optional = Optional.of(entry);
		}
		return optional;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return BorderRadius.equalsIgnoreCase(t.getKey().trim());
	}

}
