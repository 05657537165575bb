/*
 * A registry of values by key (ResolveSupplier's owner.registry, ProviderHost's providers): resolve
 * answers what is registered under the key at the time of the call, asking a registered Supplier
 * for its value; getValue fails for a key that holds none. Declared nowhere in the first commit.
 */
package app.di;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public final class Resolver {
    public final ConcurrentHashMap<ResolverKey, Object> entries = new ConcurrentHashMap<>();

    public final Object getValue(ResolverKey key) {
        Object value = this.entries.get(key);
        if (value == null) {
            throw new NoSuchElementException("No value for " + key.name);
        }
        return value;
    }

    public final Object resolve(ResolverKey key) {
        Object value = this.entries.get(key);
        if (value instanceof Supplier) {
            return ((Supplier) value).get();
        }
        return value;
    }

    /** Gives a value when asked (ResolveSupplier: resolution deferred until get). */
    public interface Supplier {
        Object get();
    }
}
