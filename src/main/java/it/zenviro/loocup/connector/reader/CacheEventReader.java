/*
 * Builds a CacheConfig from a Cache element, enabled only when its Enabled attribute is exactly
 * Yes. It stays null if no such element was read, and a later element replaces an earlier one.
 */
package it.zenviro.loocup.connector.reader;

import java.util.Map;

import javax.xml.stream.XMLEventReader;

public class CacheEventReader extends TelbetixEventReader {

    private CacheConfig cacheConfig;

    public CacheEventReader(XMLEventReader reader) {
        super(reader, "Cache");
    }

    @Override
    protected void record(Map<String, String> attributes) {
        cacheConfig = new CacheConfig("Yes".equals(attributes.get("Enabled")));
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }
}
