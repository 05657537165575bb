/*
 * A one-argument function used as a click handler that ignores the view and schedules a
 * RefreshAction for the presenter on its scope, returning Unit.
 */
package app.di;

import android.view.View;

public final class ViewClickHandler2 extends LambdaBase implements SingleArgFunction {
    public final ProBenefitPresenter owner;

    public ViewClickHandler2(ProBenefitPresenter owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        ProBenefitPresenter presenter = this.owner;
        presenter.scope.execute(new RefreshAction(presenter));
        return UnitValue.INSTANCE;
    }
}
