/*
 * Koin definition lambda that builds a PrefsPairStore from the Context and SharedPreferences
 * registered in the resolving scope. ParametersHolder is ignored, so every call asks the scope for
 * the same two types.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextPrefsPairFactory extends Lambda<PrefsPairStore> implements Function2<Scope, ParametersHolder, PrefsPairStore> {
    public static final ContextPrefsPairFactory INSTANCE = new ContextPrefsPairFactory();

    public ContextPrefsPairFactory() {
        // Arity 2 matches the Scope and ParametersHolder arguments of invoke.
        super(2);
    }

    @Override
    public final PrefsPairStore invoke(Scope scope, ParametersHolder params) {
        return new PrefsPairStore((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null
        ), (SharedPreferences) scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null
        ));
    }
}
