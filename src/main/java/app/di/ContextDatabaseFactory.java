/*
 * Builds a ProfileContextService from a Koin scope. invoke casts its two arguments, takes a
 * Context and a UserHandleHelper from the scope, and passes them to the constructor. One shared
 * instance is created when the class loads.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

public final class ContextDatabaseFactory extends Lambda implements Function2 {
    public static final ContextDatabaseFactory INSTANCE;

    public ContextDatabaseFactory() {
        // Arity 2 matches the scope and parameters arguments that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder parametersHolder = (ParametersHolder) parametersObject;
        // Null qualifier and null parameters ask Koin for the default, unqualified definition of
        // each type.
        return new ProfileContextService((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), (UserHandleHelper) scope.get(JvmClassMappingKt.getKotlinClass(UserHandleHelper.class), null, null));
    }

    static {
        ContextDatabaseFactory instance = new ContextDatabaseFactory();
        INSTANCE = instance;
    }
}
