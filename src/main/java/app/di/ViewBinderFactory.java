/*
 * Constructs a LocationProvider from the Context and AppLifecycle resolved out of the Koin scope,
 * ignoring any parameters passed at resolution time.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ViewBinderFactory extends Lambda implements Function2 {
    public static final ViewBinderFactory INSTANCE = new ViewBinderFactory();

    public ViewBinderFactory() {
        // The 2 is the arity that Function2.invoke expects: the Scope receiver and the
        // ParametersHolder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) arguments;
        return new LocationProvider((Context) $this$single.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (AppLifecycle) $this$single.get(JvmClassMappingKt.getKotlinClass(AppLifecycle.class), null, null));
    }
}
