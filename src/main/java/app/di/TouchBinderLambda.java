/*
 * Coroutine body that runs against a LauncherBaseActivity receiver and hands the stored tap point,
 * together with the window token, to the binder's listener. apply builds a fresh copy bound to the
 * target through create and runs it at once. invokeSuspend reads the token from the decor view and
 * does nothing when either the view or the token is missing.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.graphics.Point;
import android.os.IBinder;
import android.view.View;

import dralalio.launcher.ui.LauncherBaseActivity;
import kotlin.ResultKt;

/** Forwards a tap at {@code point} to the listener once the activity window has a token. */
public final class TouchBinderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    public TouchBinderLambda(WindowTouchBinder binder, Point point, Continuation<? super TouchBinderLambda> completion) {
        super(2, (Continuation) completion);
      this.binder = binder;
      this.point = point;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        TouchBinderLambda lambda = new TouchBinderLambda(binder, point, (Continuation) completion);
        lambda.receiver = receiver;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object target, Object completion) {
        // The target activity becomes the receiver of a new instance, so apply never changes this
        // instance's receiver.
        return ((TouchBinderLambda) (Object) this.create((LauncherBaseActivity) target, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the activity is touched.
        ResultKt.throwOnFailure(result);
        LauncherBaseActivity launcher = (LauncherBaseActivity) this.receiver;
        // peekDecorView does not create the decor view, so before the window is set up this is
        // null and the tap is dropped.
        View rootView = launcher.getWindow().peekDecorView();
        IBinder windowToken = rootView != null ? rootView.getWindowToken() : null;
        if (windowToken != null) {
            binder.listener.onWindowTap(windowToken, point);
        }

      return Unit.INSTANCE;
   }

      public final WindowTouchBinder binder;
      public final Point point;
}
