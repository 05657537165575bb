package app.di;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type under the name the options sheet's click handlers (TileAdapter) give it. */
public interface Func2 extends Function2<Object, Object, Object> {
}
