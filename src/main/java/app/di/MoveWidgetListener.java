package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.session.NotificationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The at-a-glance sheet's "move home widget" row: the home widget and the clock change places
 * (SWAP_CLOCK_WITH_WIDGET, which the home list and its paddings follow). Opened from the home
 * widget itself, the sheet closes so the moved widget shows.
 */
public final class MoveWidgetListener extends Lambda implements Function1 {
    public final NotificationHelper settings;
    public final boolean fromHomeWidget;

    public MoveWidgetListener(NotificationHelper settings, boolean fromHomeWidget) {
        super(1);
        this.settings = settings;
        this.fromHomeWidget = fromHomeWidget;
    }

    @Override
    public final Object invoke(Object view) {
        SharedPreferences preferences = settings.preferences;
        boolean swapped = preferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
        PreferenceUtils.saveBoolean(preferences, "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", !swapped);
        if (fromHomeWidget) {
            settings.uiState.setValue(new UiState(false, null));
        }
        return Unit.INSTANCE;
    }
}
