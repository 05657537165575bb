/*
 * A shared one-argument callback that casts its argument to Context and always returns null.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class ContextMapper extends Lambda implements Function1 {
    public static final ContextMapper INSTANCE = new ContextMapper();

    public ContextMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object contextArg) {
        // A non-Context argument throws ClassCastException here before the null result is reached.
        Context context = (Context) contextArg;
        return null;
    }
}
