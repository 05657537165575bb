package app.di;

/**
 * The key of a preference whose value is a T; a {@link PreferenceAccessor} reads and writes values by it.
 */
public interface PreferenceKey<T> {
}
