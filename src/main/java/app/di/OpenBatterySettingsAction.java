package app.di;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * The broken-notifications dialog's battery button (BatteryWarningAction, AutoStartHelper): opens the
 * system's list of battery optimizations, where the user can leave the launcher out of them. As the
 * dialog's other button actions, it takes the dialog, the tapped view and a continuation.
 */
public final class OpenBatterySettingsAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final Context context;

    public View view;

    public OpenBatterySettingsAction(Context context, Continuation<? super OpenBatterySettingsAction> continuation) {
        super(3, (Continuation) continuation);
        this.context = context;
    }

    // The dialog button's action as its builders hand it over (invoke makes one per call)
    public OpenBatterySettingsAction(Context context) {
        this(context, null);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        View view = (View) p2;
        Continuation continuation = (Continuation) p3;
        OpenBatterySettingsAction suspendLambda = new OpenBatterySettingsAction(this.context, continuation);
        suspendLambda.view = view;
        return suspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS (Android 6)
        Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
        ActivityLauncher.start(this.context, intent, this.view);
        return Unit.INSTANCE;
    }
}
