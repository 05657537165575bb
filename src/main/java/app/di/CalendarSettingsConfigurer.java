/*
 * Fills a selection sheet builder with the home calendar settings: a date switch, a calendar
 * events switch and a filter action. Each item is backed by the passed settings object. The switch
 * states are read from its preferences at the moment the builder is configured. Each item gets its
 * own handler, built from that same settings object.
 */
package app.di;

import dralalio.launcher.session.NotificationHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import dralalio.launcher.R;
import dralalio.launcher.dialog.SurveyDialogs;
import dralalio.launcher.dialog.SelectionSheet;
import kotlin.Unit;

public final class CalendarSettingsConfigurer extends Lambda implements Function1 {

    public final NotificationHelper settings;

    public CalendarSettingsConfigurer(NotificationHelper settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object p1) {
        SelectionSheet.Builder configure = (SelectionSheet.Builder) p1;
        // Keeps the sheet open after a pick, so several switches can be changed in one visit.
        configure.closeOnSelection = false;
        configure.setTitleRes(R.string.pref_home_widget_calendar);
        NotificationHelper settings = this.settings;
        // A missing key reads as true, so the date shows until it is turned off.
        boolean showCalendar = settings.preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
        SurveyDialogs.Builder.addSwitchItem$default(
                configure,
                "dralalio.launcher.key.SHOW_CALENDAR", R.string.pref_show_date,
                R.string.pref_calendar_agenda_launch_tip_short,
                null, null,
                new ShowCalendarToggle(settings),
                showCalendar, 52);

        boolean showEvents = settings.preferences
                .getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false);
        // The events switch is shown on only when the stored flag is true and calendar permission
        // is granted. For example, a true flag without permission shows the switch off, while the
        // stored flag is only read here, never changed.
        boolean eventsActive = showEvents && settings.permissionChecker.hasCalendarPermission();
        SurveyDialogs.Builder.addSwitchItem$default(
                configure,
                "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", R.string.pref_calendar_home_events,
                0,
                null,
                SurveyDialogs.Builder.createSpacerItem(R.drawable.ic_event_24dp),
                new CalendarEventsToggle(settings),
                eventsActive, 28);

        // The filter row carries no switch state, and its key lacks the prefix used by the two
        // switch keys. Tapping it runs CalendarFilterAction with the same settings.
        SurveyDialogs.Builder.addActionItem$default(
                configure,
                "KEY_CALENDAR_FILTER", R.string.pref_calendar_filter, null, 0, null,
                SurveyDialogs.Builder.createSpacerItem(R.drawable.ic_filter_alt_24dp),
                new CalendarFilterAction(settings), 156);
        return Unit.INSTANCE;
    }
}
