/*
 * Click listener that reads whether the WeatherWidget's locationSource is active and asks the
 * widget's dialogs to show a ClickEvent with that flag and the widget.
 */
package app.di;

import android.view.View;

public final class ClickHandler implements android.view.View.OnClickListener {
    public final WeatherWidget owner;

    public ClickHandler(WeatherWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
      WeatherWidget owner = this.owner;
      // The flag is read at click time, so the event reflects the state at the moment of the tap.
      boolean isActive = owner.getPerception().isRunning();
      ClickEvent event = new ClickEvent(isActive, owner);
      owner.getDialogs().show(event);
    }
}
