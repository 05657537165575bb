/*
 * An empty abstract base that ties a builder subtype E to a factory producing E.
 */
package app.di;

public abstract class AbstractTypedBuilder<B extends Context2.Builder, E extends B> implements Context2.TypeFactory<E> {
}
