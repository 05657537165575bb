/*
 * Kotlin one-argument function object that casts its argument to Context and returns null; a
 * single shared INSTANCE serves callers.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullContextFunction extends Lambda implements Function1 {
    public static final NullContextFunction INSTANCE = new NullContextFunction();

    public NullContextFunction() {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        return null;
    }
}
