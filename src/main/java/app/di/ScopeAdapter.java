/*
 * No-argument provider that resolves the AppsViewModel service from the captured scope each time
 * it is invoked.
 */
package app.di;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;

public final class ScopeAdapter extends Lambda implements Function0 {

    public final Scope scope;

    public ScopeAdapter(Scope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // The screens' manager (AppModule.Dependencies' screenManagerLazy, what ContextFactory2 hands it)
        KClass key = JvmClassMappingKt.getKotlinClass(app.HomePresenter.class);
        return scope.get(key, null, null);
    }
}
