/*
 * A three-argument Kotlin suspend lambda that ignores its sheet dialog and view arguments and
 * calls NotificationAccessHelper.showDialog with the helper it was built with. invoke creates a
 * fresh instance bound to the caller's continuation and runs its body at once, so the lambda never
 * suspends.
 */
package dralalio.launcher.notification;

import android.view.View;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import app.di.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class RegistryUpdateSuspendLambda extends SuspendLambda implements Function3<SimpleSheetDialog, View, Continuation<? super Unit>, Object> {
    public final NotificationAccessHelper registry;

    public RegistryUpdateSuspendLambda(NotificationAccessHelper helper, Continuation completion) {
        // Arity 3 matches the dialog, view and continuation parameters.
        super(3, completion);
        this.registry = helper;
    }

    @Override
    public final Object invoke(SimpleSheetDialog simpleSheetDialog, View view, Continuation<? super Unit> resultCallback4) {
        RegistryUpdateSuspendLambda notificationPrivacyEntry = new RegistryUpdateSuspendLambda(this.registry, (Continuation) resultCallback4);
        return notificationPrivacyEntry.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when a failure result is passed in. Otherwise the dialog is shown and Unit is
        // returned.
        ResultUtils.throwOnFailure(obj);
        NotificationAccessHelper.showDialog(this.registry);
        return Unit.INSTANCE;
    }
}
