/*
 * One-argument function for WeatherCalendarDialog. Given a View, it builds CalendarRepository's
 * now intent, starts it from the dialog's context with that view, then reloads the dialog in the
 * background and returns Unit.
 */
package app.di;

import android.content.Intent;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareIntentLauncher extends Lambda implements Function1
{
    public final WeatherCalendarDialog host;
    
    public ShareIntentLauncher(final WeatherCalendarDialog host) {
        super(1);
        this.host = host;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final View view = (View)o;
        final Intent intent = CalendarRepository.CalendarCompanion.createNowIntent(CalendarRepository.Companion);
        ActivityLauncher.start(this.host.context, intent, view);
        WeatherCalendarDialog.reloadInBackground(this.host);
        return Unit.INSTANCE;
    }
}
