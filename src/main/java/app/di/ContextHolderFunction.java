/*
 * A two-argument function that ignores its scope and parameters and always returns the Context
 * given at construction, so every call yields the same instance.
 */
package app.di;

import android.content.Context;
import kotlin.jvm.functions.Function2;

public final class ContextHolderFunction extends LambdaBase implements Function2 {
    public final Context context;

    public ContextHolderFunction(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Scope3 scope = (Scope3) o1;
        ParametersHolder params = (ParametersHolder) o2;
        return this.context;
    }
}
