/*
 * A ProviderHost's values by key: getValue answers the value stored under the key and fails for a
 * key that holds none. Declared nowhere in the first commit.
 */
package app.di;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public final class ValueProviders {
    public final ConcurrentHashMap<ValueKey, Object> values = new ConcurrentHashMap<>();

    public final void put(ValueKey key, Object value) {
        this.values.put(key, value);
    }

    public final Object getValue(ValueKey key) {
        Object value = this.values.get(key);
        if (value == null) {
            throw new NoSuchElementException("No value for " + key.name);
        }
        return value;
    }
}
