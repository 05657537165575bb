package app.di;

/**
 * The supertype of {@link Matcher}: a test on values of type T. It declares no member of its own;
 * Matcher adds matches.
 */
public interface Filter<T> {
}
