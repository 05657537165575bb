package app.di;

import dralalio.launcher.session.NotificationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The calendar widget sheet's date switch: stores the checked state as the SHOW_CALENDAR
 * preference (the view argument is ignored); the home screen hears the change and shows or hides
 * the date.
 */
public final class ShowCalendarToggle extends Lambda implements Function2 {
    public final NotificationHelper settings;

    public ShowCalendarToggle(NotificationHelper settings) {
        super(2);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object view, Object checked) {
        this.settings.preferences.edit().putBoolean("dralalio.launcher.key.SHOW_CALENDAR", (Boolean) checked).apply();
        return Unit.INSTANCE;
    }
}
