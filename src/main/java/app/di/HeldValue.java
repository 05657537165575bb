package app.di;

/**
 * The value a {@link ValueHolder6} carries in its public field.
 */
public interface HeldValue {
}
