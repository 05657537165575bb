/*
 * Click callback that passes the clicked view to the sheet's `dismissAction` and returns `Unit`,
 * so a sheet's dismissal can be attached where a one-argument function is expected.
 */
package dralalio.launcher.dialog;

import android.view.View;

import app.di.ActionRunner;
import kotlin.jvm.functions.Function1;
import shared.LambdaBase;
import kotlin.Unit;

public final class DismissClickListener extends LambdaBase implements Function1 {
    public final ActionRunner.Sheet this$0;

    public DismissClickListener(ActionRunner.Sheet $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        this.this$0.dismissAction.invoke(view);
        return Unit.INSTANCE;
    }
}
