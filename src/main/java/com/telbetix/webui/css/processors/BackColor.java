/*
 * Maps a BackColor style entry to a CSS background-color entry. The default code gets a fixed rgb
 * string, and any other value goes to TelbetixUtils.getRGB; entries with other keys give an empty
 * Optional.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import it.zenviro.util.TelbetixUtils;

import java.util.AbstractMap;
import java.util.Map.Entry;
import java.util.Optional;

import javax.enterprise.context.Dependent;

@Dependent
public class BackColor implements StyleProcessor {

	public static final String BackColor = "BackColor";
	public static final String background_color = "background-color";
	/**
	 * Returned as is when the trimmed value is exactly the default code, skipping the utility
	 * call.
	 */
	private static final String slategrey = "rgb(119,136,153)";

	@Override
	public Optional<Entry<String, String>> apply(Entry<String, String> t) {
		Optional<Entry<String, String>> optional = Optional.empty();
		if (test(t)) {
			// The default code maps straight to slate grey. Any other value, including an empty
			// one, goes through TelbetixUtils.getRGB.
			String v = slategrey;
			String value = t.getValue().trim();
			if (!value.equals("R119G136B153")) {
				v = TelbetixUtils.getRGB(value);
			}

			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(background_color, v);
			optional = Optional.of(entry);
		}
		return optional;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		// The key match trims and ignores case, like the other processors.
		return BackColor.equalsIgnoreCase(t.getKey().trim());
	}
	
}
