package app.di;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The at-a-glance sheet's Pro entry (shown without Pro): a tap runs the purchase button's own
 * action, which opens the Pro purchase from the sheet.
 */
public final class NiagaraListener extends Lambda implements Function1 {
    public final ActionRunner.PurchaseButtonData button;

    public NiagaraListener(ActionRunner.PurchaseButtonData button) {
        super(1);
        this.button = button;
    }

    @Override
    public final Object invoke(Object view) {
        button.onClick.invoke((View) view);
        return Unit.INSTANCE;
    }
}
