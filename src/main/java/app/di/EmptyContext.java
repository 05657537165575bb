/*
 * Provides the single empty coroutine context, which holds no elements and acts as the identity
 * when contexts are combined.
 */
package app.di;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext2, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final <R> R fold(R initial,
            Function2<? super R, ? super CoroutineContext2.Element, ? extends R> operation) {
        // With no elements to visit, operation is never called and the initial value comes back
        // unchanged.
        return initial;
    }

    @Override
    public final <E extends CoroutineContext2.Element> E get(CoroutineContext2.TypeFactory<E> key) {
        return null;
    }

    @Override
    public final CoroutineContext2 minusKey(CoroutineContext2.TypeFactory<?> key) {
        return this;
    }

    @Override
    public final CoroutineContext2 plus(CoroutineContext2 context) {
        // Adding any context to the empty one returns that context, so EmptyContext plus c is c.
        return context;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
