/*
 * Reloads the owner's state after a click in a SimpleSheetDialog. invoke builds a fresh instance
 * bound to the same owner and the given continuation, then runs invokeSuspend at once, and that
 * call stores owner.loadState() into owner.state.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class ViewClickSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ClickOwner owner;

    public ViewClickSuspendLambda(ClickOwner clickOwner,
                                       Continuation<? super ViewClickSuspendLambda> continuation) {
        super(3, (Continuation) continuation);
        this.owner =  clickOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        this.owner.state = this.owner.loadState();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) o;
        View v = (View) o2;
        Continuation resultCallback4 = (Continuation) o3;
        // The dialog and view are only cast, so a wrong type throws ClassCastException. Only the
        // continuation is passed on.
        return new ViewClickSuspendLambda(this.owner, resultCallback4).invokeSuspend(Unit.INSTANCE);
    }
}
