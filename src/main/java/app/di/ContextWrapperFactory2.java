/*
 * Koin definition that builds a NotificationFactory from the scope's Context; Koin calls invoke
 * with the resolving scope and the definition parameters.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextWrapperFactory2 extends Lambda implements Function2 {
    public static final ContextWrapperFactory2 INSTANCE = new ContextWrapperFactory2();

    public ContextWrapperFactory2() {
        // Arity 2 matches the scope and parameters Koin passes to invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) args;
        // Unqualified lookup with no parameters; Koin throws if no Context definition is visible
        // from this scope.
        Object context = scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null);
        return new NotificationFactory((Context) context);
    }
}
