/*
 * Immutable wrapper of a single enabled flag, built by CacheEventReader.
 */
package it.zenviro.loocup.connector.reader;

public class CacheConfig {

    private final boolean enabled;

    public CacheConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
