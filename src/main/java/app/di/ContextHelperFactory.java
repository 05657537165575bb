/*
 * Builds a ContextHelperImpl for Koin, taking its only dependency, the Context, from the scope
 * that invoke receives.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextHelperFactory extends Lambda implements Function2 {
    public static final ContextHelperFactory INSTANCE = new ContextHelperFactory();

    public ContextHelperFactory() {
        // Two is the arity reported to the Kotlin Lambda base, matching the scope and parameters
        // arguments of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope module = (Scope) scope;
        ParametersHolder dtoGetShortcutExtras = (ParametersHolder) parameters;
        ContextHelperImpl contextHelper = new ContextHelperImpl(
            (Context) module.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null)
        );
        return contextHelper;
    }
}
