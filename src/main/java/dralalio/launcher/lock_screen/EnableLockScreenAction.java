/*
 * Turns the lock-screen action on and, if the lock-screen accessibility service is not yet
 * enabled, opens the system accessibility settings. invoke copies the clicked view into a new
 * instance bound to the same controller and runs invokeSuspend at once, which reads the view back
 * as the anchor for the launch. The preference is written first, then the workaround is toggled
 * when the controller has it set, and only after that is the service state checked.
 */
package dralalio.launcher.lock_screen;

import kotlin.coroutines.Continuation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.di.ActivityLauncher;
import app.di.AppRestarter;
import app.di.PreferenceUtils;
import app.ResultHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class EnableLockScreenAction extends SuspendLambda  implements Function3<Object, Object, Object, Object> {
    /**
     * Filled only by invoke on the fresh instance, then handed to ActivityLauncher.launch.
     */
    public View view;
    public final LockScreenController controller;

    public EnableLockScreenAction(LockScreenController controller, Continuation<? super EnableLockScreenAction> completion) {
        super(3, (Continuation) completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object f, Object f2, Object completion) {
        EnableLockScreenAction action;
        SimpleSheetDialog dialog = (SimpleSheetDialog) f;
        View f3 = (View) f2;
        Continuation completion2 = (Continuation) completion;
        action = new EnableLockScreenAction(this.controller, completion2);
        action.view = f3;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        View view2 = this.view;
        LockScreenController controller = this.controller;
        // Writes true only when the controller reports the action as off, so an already enabled
        // action causes no write.
        if (!controller.isLockScreenActionEnabled()) {
            PreferenceUtils.saveBoolean(controller.preferences, "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true);
        }
        if (controller.useLockScreenWorkaround) {
            controller.toggleWorkaround();
        }
        Context context = controller.context;
        // Open the accessibility settings when the service is not enabled yet.
        if (!AppRestarter.isComponentEnabled(context, LockScreenService.class, "enabled_accessibility_services")) {
            // The service component is flattened to its string form before it is put on the
            // intent.
            String string = new ComponentName(context, LockScreenService.class).flattenToString();
            Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
            ActivityLauncher.putComponentName(intent, string);
            ActivityLauncher.launch(context, intent, view2);
        }
        return Unit.INSTANCE;
    }
}
