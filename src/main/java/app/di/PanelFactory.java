/*
 * Koin definition function: Koin calls invoke with the resolving scope and the definition's
 * parameters, and gets back a fresh NotificationServiceImpl each time.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds a NotificationServiceImpl from the remote config held by the scope.
public final class PanelFactory extends Lambda implements Function2 {
    public static final PanelFactory INSTANCE = new PanelFactory();

    public PanelFactory() {
        // Arity 2 matches Function2's two arguments, the scope and the parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope typedScope = (Scope) scope;
        ParametersHolder typedParams = (ParametersHolder) params;
        // No qualifier and no parameters, so this takes the scope's default RemoteConfig binding;
        // Koin fails the lookup if none is defined.
        return new NotificationServiceImpl((RemoteConfig) typedScope.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null));
    }
}
