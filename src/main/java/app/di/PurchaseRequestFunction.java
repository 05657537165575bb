/*
 * A one-argument click callback that starts a purchase request for the chosen selection. It
 * launches RequestPurchaseJob with the presenter, repository and option in the lifecycle scope of
 * the launcher page, so the job is bound to that page's lifecycle.
 */
package app.di;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import dralalio.launcher.dialog.SelectionSheet;
import dralalio.launcher.ui.LauncherPage;

public final class PurchaseRequestFunction extends LambdaBase implements UnaryFunction {
    public final LauncherPage page;
    public final SourceRepository host;
    public final ProPurchasePresenter2 presenter;
    public final SelectionSheet<Integer>.Selection option;

    public PurchaseRequestFunction(LauncherPage page, ProPurchasePresenter2 presenter, SourceRepository host, SelectionSheet<Integer>.Selection option) {
        super(1);
        this.page = page;
        this.presenter = presenter;
        this.host = host;
        this.option = option;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        LifecycleCoroutineScopeImpl scope = ActivityScopeProvider.getScope(this.page);
        // A new job is created on each invocation, so repeated clicks launch separate jobs.
        CoroutineLauncher.launch(scope, null, new RequestPurchaseJob(this.presenter, this.host, this.option, null), 3);
        return UnitValue.instance;
    }
}
