package app.di;

import dralalio.launcher.session.NotificationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The at-a-glance sheet's battery switch: stores the checked state as the SHOW_BATTERY preference
 * (the view argument is ignored). The glance shows the battery only while the licence is active too
 * (AtAGlanceController), so the stored choice alone does not unlock it.
 */
public final class BatteryListener extends Lambda implements Function2 {
    public final NotificationHelper settings;

    public BatteryListener(NotificationHelper settings) {
        super(2);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object view, Object checked) {
        this.settings.preferences.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", (Boolean) checked).apply();
        return Unit.INSTANCE;
    }
}
