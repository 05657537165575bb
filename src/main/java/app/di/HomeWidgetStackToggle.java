package app.di;

import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.dialog.SimpleSheetDialog;

public final class HomeWidgetStackToggle extends SuspendLambdaBase implements TernaryFunction {
    public final SharedPreferences preferences;
    public final boolean fillScreen;

    public HomeWidgetStackToggle(SharedPreferences prefs, CoroutineContinuation $completion, boolean fillScreen) {
        super(3, $completion);
        this.fillScreen = fillScreen;
        this.preferences = prefs;
    }

    @Override
    public final Object invoke(Object dialog, Object clickedView, Object continuation) {
        SimpleSheetDialog simpleSheetDialog = (SimpleSheetDialog) dialog;
        View view = (View) clickedView;
        CoroutineContinuation completion = (CoroutineContinuation) continuation;
        return new HomeWidgetStackToggle(this.preferences, completion, this.fillScreen).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultChecks.throwOnFailure($result);
        boolean z = this.fillScreen;
        boolean value = !z;
        PreferencesExtensions.save(this.preferences, "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", value);
        return UnitResult.INSTANCE;
    }
}
