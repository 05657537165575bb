package app.di;

import dralalio.launcher.session.NotificationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The at-a-glance sheet's weather switch: stores the checked state as the WEATHER_ENABLED
 * preference (the view argument is ignored). As with the battery, the glance shows the weather
 * only while the licence is active too, so the stored choice alone does not unlock it.
 */
public final class WeatherSupplier extends Lambda implements Function2 {
    public final NotificationHelper settings;

    public WeatherSupplier(NotificationHelper settings) {
        super(2);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object view, Object checked) {
        this.settings.preferences.edit().putBoolean("dralalio.launcher.key.WEATHER_ENABLED", (Boolean) checked).apply();
        return Unit.INSTANCE;
    }
}
