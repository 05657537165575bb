package app.di;

/**
 * The kinds of values a holder can carry; {@link IntValueHolder} is a {@link Value} that wraps an int.
 */
public final class ValueKind {

    /**
     * A value of some kind; each subclass carries its own field.
     */
    public abstract static class Value {
    }

    private ValueKind() {
    }
}
