package app.di;

import kotlin.jvm.internal.Lambda;

/** Kotlin's lambda base (kotlin.jvm.internal.Lambda) under the name the options sheet's click handlers (TileAdapter) give it. */
public abstract class FuncBase extends Lambda<Object> {
    public FuncBase(int arity) {
        super(arity);
    }
}
