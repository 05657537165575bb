/*
 * Looks up, tests for and stores StoredValue entries by string key.
 */
package app.di;

public interface KeyValueStore {
    public StoredValue get(String key);

    public boolean contains(String key);

    public void put(String key, StoredValue storedValue);
}
