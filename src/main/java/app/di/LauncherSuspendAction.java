/*
 * The Kotlin coroutine body that sends theme colors for a launcher activity through
 * KustomVarBridge. invoke calls create, which builds a fresh instance holding the activity
 * argument in result. It then runs invokeSuspend at once, which rethrows any failure carried in
 * its input before calling sendThemeColors.
 */
package app.di;

import dralalio.launcher.ui.LauncherBaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LauncherSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the argument passed to create. invokeSuspend casts it to LauncherBaseActivity, so it
     * must be one.
     */
    public Object result;
    public final KustomVarBridge owner;

    public LauncherSuspendAction(KustomVarBridge launcherVarBridge, Continuation<? super LauncherSuspendAction> continuation) {
        super(2, (Continuation) continuation);
        this.owner = launcherVarBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.owner.sendThemeColors((LauncherBaseActivity) this.result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps each run's argument separate from this instance's own
        // result field.
        LauncherSuspendAction launcherType4 = new LauncherSuspendAction(this.owner, (Continuation) continuation);
        launcherType4.result = obj;
        return (Continuation<Unit>) (Continuation) launcherType4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LauncherSuspendAction) (Object) create((LauncherBaseActivity) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
