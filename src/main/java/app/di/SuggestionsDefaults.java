package app.di;

public final class SuggestionsDefaults extends ColorResolver {
    /**
     * Assigned zero once in the static initializer below.
     */
    public static final int DEFAULT_ORDER;

    static {
        DEFAULT_ORDER = 0;
    }
}
