package app.di;

import kotlin.Lazy;

/**
 * A value made on first use (J36: ItemHolderHost's Koin lookups); hands on to kotlin's Lazy, which
 * LazyFactory.lazy makes.
 */
public final class LazyValue {
    private final Lazy<?> lazy;

    LazyValue(Lazy<?> lazy) {
        this.lazy = lazy;
    }

    /** The value, made by the factory the first time it is asked for. */
    public Object getValue() {
        return this.lazy.getValue();
    }
}
