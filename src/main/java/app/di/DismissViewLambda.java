/*
 * Click handler that ignores the clicked view, asks the purchase presenter to open subscription
 * management with a null argument, and returns Unit.
 */
package app.di;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissViewLambda extends Lambda implements Function1 {
    public final ProPurchasePresenter2 callback;

    public DismissViewLambda(ProPurchasePresenter2 proPurchasePresenter) {
        super(1);
        this.callback = proPurchasePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        this.callback.openManageSubscriptions(null);
        return Unit.INSTANCE;
    }
}
