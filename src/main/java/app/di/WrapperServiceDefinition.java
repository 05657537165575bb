/*
 * Koin definition function that returns a new PromoDependencies wrapping the RemoteConfig resolved
 * in the given scope.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds PromoDependencies from the RemoteConfig resolved in the given scope.
public final class WrapperServiceDefinition extends Lambda implements Function2 {
    public static final WrapperServiceDefinition INSTANCE = new WrapperServiceDefinition();

    public WrapperServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope ctx = (Scope) B;
        ParametersHolder ph = (ParametersHolder) P;
        // The RemoteConfig lookup uses no qualifier or parameters, and if the scope has no
        // RemoteConfig binding, get fails and no PromoDependencies is created.
        return new PromoDependencies(
                (RemoteConfig) ctx.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null));
    }
}
