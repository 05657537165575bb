/*
 * A suspend lambda of three arguments (the dialog, the button's view and a continuation) that asks
 * Sesame to switch the integration off. The IntegrationCallback it passes carries the same host
 * and listener reference, so Sesame's answer updates the host and the switch.
 */
package app.di;

import java.lang.ref.WeakReference;

import de.Maxr1998.modernpreferences.TwoStatePreference.BooleanListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import ninja.sesame.lib.bridge.v1.SesameFrontend;

/**
 * The Sesame dialog's disable button (the counterpart of ViewAttachJob, which enables): asks
 * Sesame to turn the launcher integration off; IntegrationCallback follows its answer.
 */
public final class IntegrationDisableAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LauncherHost2 host;
    public final WeakReference<BooleanListener> activityRef;

    public IntegrationDisableAction(LauncherHost2 host, WeakReference<BooleanListener> activityRef,
            Continuation<? super IntegrationDisableAction> continuation) {
        super(3, (Continuation) continuation);
        this.host = host;
        this.activityRef = activityRef;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object continuation) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once;
        // the dialog and view arguments are not used.
        return new IntegrationDisableAction(this.host, this.activityRef, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so no request is sent in that
        // case.
        ResultKt.throwOnFailure(result);
        SesameFrontend.setIntegrationState(host.context, false, new IntegrationCallback(host, activityRef, false));
        return Unit.INSTANCE;
    }
}
