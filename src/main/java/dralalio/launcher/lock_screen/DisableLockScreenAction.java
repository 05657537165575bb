/*
 * Clears the stored lock-screen-action flag when it is invoked with a sheet dialog, a view and a
 * continuation. The invoke call builds a fresh instance bound to the same controller and runs its
 * body at once with Unit, so the dialog and view are cast but not used further.
 */
package dralalio.launcher.lock_screen;

import kotlin.coroutines.Continuation;

import android.view.View;

import app.di.PreferenceUtils;
import app.ResultHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class DisableLockScreenAction extends SuspendLambda  implements Function3<Object, Object, Object, Object> {
    public final LockScreenController controller;

    public DisableLockScreenAction(LockScreenController controller, Continuation<? super DisableLockScreenAction> completion) {
        super(3, (Continuation) completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object f, Object f2, Object completion) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) f;
        View view = (View) f2;
        // A new instance per call makes the given continuation the completion of this run, and its
        // invokeSuspend result is returned as is.
        return new DisableLockScreenAction(this.controller, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure, so a failed resume never writes the preference.
        ResultHelper.throwOnFailure(obj);
        PreferenceUtils.saveBoolean(this.controller.preferences, "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false);
        return Unit.INSTANCE;
    }
}
