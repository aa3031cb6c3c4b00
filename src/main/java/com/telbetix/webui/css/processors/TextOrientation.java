/*
 * Maps a TxtOri style entry to CSS writing-mode, so text can be laid out vertically; other keys
 * give an empty Optional.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.Map.Entry;
import java.util.Optional;

import javax.enterprise.context.Dependent;

@Dependent
public class TextOrientation implements StyleProcessor {

	private static final String TEXT_ORIENTATION = "TxtOri";
	private static final String WRITING_MODE = "writing-mode";

	@Override
	public Optional<Entry<String, String>> apply(Entry<String, String> t) {
		Optional<Entry<String, String>> optional = Optional.empty();
		if (test(t)) {
			String orientation = t.getValue().trim();
			Entry<String, String> entry;
			// Only VR in any case, after trimming, gives vertical-lr; every other value, including
			// an empty one, gives inherit.
			if (orientation.equalsIgnoreCase("VR")) {
				entry = new AbstractMap.SimpleEntry<String, String>(WRITING_MODE, "vertical-lr");
			} else {
				entry = new AbstractMap.SimpleEntry<String, String>(WRITING_MODE, "inherit");
			}
			optional = Optional.of(entry);
		}
		return optional;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return TEXT_ORIENTATION.equalsIgnoreCase(t.getKey().trim());
	}
}
