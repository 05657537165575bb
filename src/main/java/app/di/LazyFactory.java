package app.di;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** kotlin's lazy(mode, initializer) as the decompiled callers call it: the mode by its ordinal. */
public final class LazyFactory {
    private LazyFactory() {
    }

    /** A LazyValue whose value the initializer makes once, guarded as the mode (0 synchronized, 1 publication, 2 none) says. */
    public static LazyValue lazy(int mode, Function0<?> initializer) {
        return new LazyValue(LazyKt.lazy(LazyThreadSafetyMode.values()[mode], initializer));
    }
}
