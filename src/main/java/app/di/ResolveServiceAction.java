/*
 * On each invoke, asks the stored Koin scope for a HomePresenter with no qualifier and no
 * parameters, and returns it.
 */
package app.di;

import app.HomePresenter;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ResolveServiceAction extends Lambda implements Function0 {
    public final Scope serviceLocator;

    public ResolveServiceAction(Scope scope2) {
        super(0);
        this.serviceLocator = scope2;
    }

    @Override
    public final Object invoke() {
        // Resolution is deferred until invoke, so the presenter comes from the scope's state at
        // call time.
        return (HomePresenter) this.serviceLocator.get(JvmClassMappingKt.getKotlinClass(HomePresenter.class), null, null);
    }
}
