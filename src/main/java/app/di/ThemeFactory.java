/*
 * Picks the object to provide from the BuildFlags.liquidGlass switch: a FunctionRegistry when it
 * is set, otherwise a DarkTheme, and each is created fresh on every call.
 */
package app.di;

import android.content.Context;

public final class ThemeFactory extends Lambda implements Function2 {
    public static final ThemeFactory INSTANCE = new ThemeFactory();

    public ThemeFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        if (BuildFlags.liquidGlass) {
            // the context is resolved from the scope, but its value is not used
            Context context = (Context) $this$single.get(null, Reflection.getOrCreateKotlinClass(Context.class), null);
            return new FunctionRegistry();
        }
        // This line runs when the flag is false, and no scope lookup happens on this path.
        return new DarkTheme();
    }
}
