package app.di;

/**
 * Pieces of the value classes' hashCode.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the value's hash (0 for null) to {@code hash}, then multiplies by {@code multiplier}. */
    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
