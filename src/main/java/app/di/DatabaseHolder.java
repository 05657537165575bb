/*
 * Wraps one CacheStore4 instance in a final field.
 */
package app.di;

public final class DatabaseHolder {
    public final CacheStore4 delegate;

    public DatabaseHolder(CacheStore4 cacheStore) {
        this.delegate = cacheStore;
    }
}
