/*
 * Turns an Align style entry into a CSS text-align entry whose value is the input lowercased, so
 * Center becomes center; entries with other keys give an empty Optional.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.Map.Entry;
import java.util.Optional;

import javax.enterprise.context.Dependent;

@Dependent
public class Align implements StyleProcessor {

	public static final String Align = "Align";
	public static final String text_align = "text-align";
	
	@Override
	public Optional<Entry<String, String>> apply(Entry<String, String> t) {
		Optional<Entry<String, String>> optional = Optional.empty();
		if (test(t)) {
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(text_align,
					t.getValue().toLowerCase());
			optional = Optional.of(entry);
		}
		return optional;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		// The key is trimmed and compared without case, so " align " matches too.
		return Align.equalsIgnoreCase(t.getKey().trim());
	}

}
