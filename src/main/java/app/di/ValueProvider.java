/*
 * Single-method source that yields a value of type T on demand.
 */
package app.di;

/**
 * Supplies a value of type {@code T}.
 */
public interface ValueProvider<T> {

  T provide();
}
