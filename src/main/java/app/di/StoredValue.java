package app.di;

/**
 * The value that KeyValueStore keeps under a key (its get, contains and put). Declared nowhere in the first
 * commit; no file implements the store or reads a member of the value, so it holds nothing.
 */
public final class StoredValue {
}
