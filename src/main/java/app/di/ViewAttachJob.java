/*
 * Three-argument suspend lambda whose invoke ignores its first two arguments, builds a fresh
 * instance bound to the same host and weak reference with the third argument as continuation, and
 * runs it. That run switches the Sesame frontend integration on for the host's context, handing
 * over a callback built from the host, the weak reference and true.
 */
package app.di;

import android.view.View;

import java.lang.ref.WeakReference;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import de.Maxr1998.modernpreferences.TwoStatePreference.BooleanListener;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

public final class ViewAttachJob extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LauncherHost2 host;
    public final WeakReference<BooleanListener> activityRef;

    public ViewAttachJob(LauncherHost2 launcherHost2, WeakReference<BooleanListener> weakReference, Continuation<? super ViewAttachJob> continuation) {
        super(3, (Continuation) continuation);
        this.host = launcherHost2;
        this.activityRef = weakReference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new ViewAttachJob(this.host, this.activityRef, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LauncherHost2 launcherHost2 = this.host;
        WeakReference<BooleanListener> weakReference = this.activityRef;
        // Rethrows if the resumed value is a failure, before any integration state is changed.
        ResultKt.throwOnFailure(obj);
        IntegrationCallback integrationCallback = new IntegrationCallback(launcherHost2, weakReference, true);
        SesameFrontend.setIntegrationState(launcherHost2.context, true, integrationCallback);
        return Unit.INSTANCE;
    }
}
