/*
 * Combines two views of one string key-value entry: a test of the entry, and a mapping to an
 * optional new entry.
 */
package com.telbetix.webui.css;

import java.util.Map.Entry;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public interface StyleProcessor extends Function<Entry<String, String>, Optional<Entry<String, String>>>, Predicate<Entry<String, String>> {
}
