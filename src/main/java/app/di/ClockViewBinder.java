/*
 * Fills a clock-and-weather view when called with a dialog host and its inflated view. It sets
 * time and date text from the model's event repository and shows the first weather entry. It then
 * writes the first calendar event with its formatted time and launches FadeInBlock on that text in
 * the host's work scope.
 */
package app.di;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import dralalio.launcher.R;

public final class ClockViewBinder extends LambdaBase implements Function2 {
  public final CalendarRepository model;
  public ClockViewBinder(CalendarRepository model) {
    super(2);
    this.model = model;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    dralalio.launcher.dialog.BaseDialog p = (dralalio.launcher.dialog.DialogHost) p1;
    View view = (View) p2;
    TextView clockView = (TextView) view.findViewById(R.id.clock);
    TextView dateView = (TextView) view.findViewById(R.id.date);
    ImageView weatherIcon = (ImageView) view.findViewById(R.id.weather_icon);
    TextView temperatureView = (TextView) view.findViewById(R.id.weather_temperature);
    TextView eventText = (TextView) view.findViewById(R.id.event_text_primary);
    CalendarRepository model = this.model;
    // Only the first weather entry is used; an empty list makes first throw
    // NoSuchElementException.
    WeatherData info = (WeatherData) CollectionsKt.first(model.weatherRepository.getWeatherList());
    TimeTextFormatter formatter = model.eventRepository;
    clockView.setText(formatter.getHint());
    clockView.setTypeface(model.cacheStore.getTypefaceHolder().typeface);
    dateView.setText(formatter.getTitle());
    CharSequence temperatureString = info.label;
    boolean temperatureInvisible = (temperatureString == null || temperatureString.length() == 0 ? 1 : 0) != 0;
    // A null or empty label hides the temperature with GONE (8) and keeps its old text; otherwise
    // the view is VISIBLE (0) and shows the label.
    temperatureView.setVisibility(!temperatureInvisible ? 0 : 8);
    if (!temperatureInvisible) {
      temperatureView.setText(temperatureString);
    }
    weatherIcon.setImageDrawable(info.loadDrawable(view.getContext()));
    dralalio.launcher.ui.LauncherPage launcherPage = p.context;
    List events = CalendarQueries.getEvents(launcherPage);
    if (events.isEmpty()) {
      eventText.setVisibility(8);
      return Unit.INSTANCE;
    }
    CalendarEventData binder = new CalendarEventData(
            launcherPage,
            model.eventRepository,
            Collections.singletonList(events.get(0)),
            Long.MAX_VALUE
    );
    // The event line is the title followed directly by the time formatted for now, with no
    // separator.
    String eventString = binder.event.title + binder.formatTime(System.currentTimeMillis());
    eventText.setVisibility(0);
    // The text is made visible but fully transparent before FadeInBlock is launched on it.
    eventText.setAlpha(0.0f);
    eventText.setText((CharSequence) eventString);
    BuildersKt.launch$default(p.workScope, null, new FadeInBlock(eventText, null), 3);

    return Unit.INSTANCE;
  }
}
