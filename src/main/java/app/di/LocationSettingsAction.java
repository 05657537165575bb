/*
 * Three-argument suspend lambda. Invoking it with a dialog, a view and a continuation builds a
 * fresh instance holding the first two and runs its body at once, with no suspension point.
 */
package app.di;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import android.content.Intent;
import android.view.View;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/** Opens the system location settings from a dialog. */
public final class LocationSettingsAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public SimpleSheetDialog dialog;
    public View view;

    public LocationSettingsAction(Continuation<? super LocationSettingsAction> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call gets its own instance carrying the arguments, so the receiver of invoke keeps
        // no per-call state.
        LocationSettingsAction locationSettingsAction = new LocationSettingsAction((Continuation) obj3);
        locationSettingsAction.dialog = (SimpleSheetDialog) obj;
        locationSettingsAction.view = (View) obj2;
        return locationSettingsAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any intent is started.
        ResultKt.throwOnFailure(obj);
        BaseDialog baseDialog = this.dialog;
        // The dialog's context starts the intent, and the view is passed through to
        // ActivityLauncher.launch.
        ActivityLauncher.launch(baseDialog.context, new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), this.view);
        return Unit.INSTANCE;
    }
}
