package app.di;

/**
 * A value that a {@link Transformer2} maps to another.
 */
public interface Transformable {
}
