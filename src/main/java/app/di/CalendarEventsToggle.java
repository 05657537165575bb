package app.di;

import dralalio.launcher.session.NotificationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The calendar widget sheet's events switch (the view argument is ignored). Turned on, it opens the
 * calendar events dialog (CalendarRepository.showEnablePrompt), whose buttons enable the events
 * once the calendar may be read, or offer Pro; turned off, the events are switched off.
 */
public final class CalendarEventsToggle extends Lambda implements Function2 {
    public final NotificationHelper settings;

    public CalendarEventsToggle(NotificationHelper settings) {
        super(2);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object view, Object checked) {
        if ((Boolean) checked) {
            this.settings.calendarRepository.showEnablePrompt();
        } else {
            this.settings.preferences.edit().putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false).apply();
        }
        return Unit.INSTANCE;
    }
}
