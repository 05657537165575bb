/*
 * Coroutine lambda used as a sheet-dialog click action that flips the home widget stack
 * fill-screen preference. invoke builds a fresh instance bound to the given continuation and runs
 * its body at once. The body stores the negation of the fillScreen value captured at construction.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class HomeWidgetStackToggle extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SharedPreferences preferences;
    public final boolean fillScreen;

    public HomeWidgetStackToggle(SharedPreferences prefs, Continuation $completion, boolean fillScreen) {
        super(3, $completion);
        this.fillScreen = fillScreen;
        this.preferences = prefs;
    }

    @Override
    public final Object invoke(Object dialog, Object clickedView, Object continuation) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) dialog;
        View view = (View) clickedView;
        Continuation completion = (Continuation) continuation;
        return new HomeWidgetStackToggle(this.preferences, completion, this.fillScreen).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure result, before any preference is
        // written.
        ResultKt.throwOnFailure($result);
        boolean z = this.fillScreen;
        // A captured true saves false, and a captured false saves true.
        boolean value = !z;
        PreferenceUtils.saveBoolean(this.preferences, "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", value);
        return Unit.INSTANCE;
    }
}
