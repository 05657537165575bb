/*
 * Koin definition callback that builds a TypedPair holding the scope's RemoteConfig and
 * AccountManager, resolved again on every invoke call.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds a TypedPair from the dependencies held by the scope.
public final class PresenterFactory extends Lambda implements Function2 {
    public static final PresenterFactory INSTANCE
    = new PresenterFactory();

    public PresenterFactory() {
        // The arity passed to Lambda is 2, matching invoke's Scope and ParametersHolder arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        // If the first argument is not a Scope, this cast throws ClassCastException.
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        return new TypedPair((RemoteConfig) typedScope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null), (AccountManager) typedScope.get(JvmClassMappingKt.getKotlinClass(AccountManager.class), null, null));
    }
}
