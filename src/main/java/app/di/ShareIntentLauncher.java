package app.di;

import android.content.Intent;
import android.view.View;

public final class ShareIntentLauncher extends LambdaBase implements Function1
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
