/*
 * A one-argument Kotlin lambda that, when invoked, launches a StartupCoroutine for the purchase
 * presenter in the activity's coroutine scope and returns Unit. The view argument is not read.
 */
package app.di;

import kotlin.Unit;

public final class ShowViewHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProPurchasePresenter2 presenter;
    public final dralalio.launcher.ui.LauncherBaseActivity launcherPage;

    public ShowViewHandler(dralalio.launcher.ui.LauncherBaseActivity launcherPage, ProPurchasePresenter2 presenter) {
        // super(1) sets the lambda's arity to one, matching Function1.
        super(1);
        this.launcherPage = launcherPage;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object view) {
        CoroutineLauncher.launch(
            ActivityScopeProvider.scopeOf(launcherPage),
            null, new StartupCoroutine(presenter, null), 3);
        return Unit.INSTANCE;
    }
}
