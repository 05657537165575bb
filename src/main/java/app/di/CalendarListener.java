package app.di;

import dralalio.launcher.session.NotificationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The at-a-glance sheet's calendar entry: a tap opens the calendar widget's own sheet (date and
 * events switches, the calendar filter) through the session's dialog host.
 */
public final class CalendarListener extends Lambda implements Function1 {
    public final NotificationHelper settings;

    public CalendarListener(NotificationHelper settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object view) {
        this.settings.dialogHost.launch(new CalendarSettingsConfigurer(this.settings));
        return Unit.INSTANCE;
    }
}
