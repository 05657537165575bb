/*
 * A base for function objects that store a fixed arity, report it as their flow index, and
 * delegate toString to LambdaRenderer.
 */
package app.di;

import java.io.Serializable;

public abstract class LambdaBase<R> implements IndexedFlow<R>, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getIndex() {
        return this.arity;
    }

    @Override
    public final String toString() {
        return LambdaRenderer.render(this);
    }
}
