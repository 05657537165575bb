package app.di;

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
        // Resolves the view model from the service locator on each call rather than caching it
        // here.
        return (LauncherViewModel) this.serviceLocator.get(JvmClassMappingKt.getKotlinClass(LauncherViewModel.class), null, null);
    }
}
