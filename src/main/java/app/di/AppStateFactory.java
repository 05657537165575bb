/*
 * A Koin definition function of a Scope and a ParametersHolder, passed as plain Objects and cast.
 * The parameters go unread, and each call resolves RemoteConfig with no qualifier and wraps it in
 * a new AppStateHolder.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Builds the purchase screen's AppStateHolder from the remote config held by the scope.
public final class AppStateFactory extends Lambda implements Function2 {
    public static final AppStateFactory INSTANCE = new AppStateFactory();

    public AppStateFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope $this$scoped = (Scope) scope;
        ParametersHolder it = (ParametersHolder) parameters;
        return new AppStateHolder((RemoteConfig) $this$scoped.get(JvmClassMappingKt.getKotlinClass(RemoteConfig.class), null, null));
    }
}
