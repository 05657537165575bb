/*
 * Shared function that always returns TRUE; it unboxes the Boolean argument, so a null argument
 * throws NullPointerException.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BarVisibilityMode extends Lambda implements Function1 {
    public static final BarVisibilityMode INSTANCE = new BarVisibilityMode();

    public BarVisibilityMode() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Boolean.TRUE;
    }
}
