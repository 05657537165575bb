/*
 * Fills a sheet dialog's clock view: it sets the time, typeface and date from one Calendar, hides
 * the weather views, and sets up the battery text. It then launches a BatteryUpdater in the
 * dialog's workScope, handing it those views and the shared state objects. The update work
 * therefore runs in that scope after invoke has already returned Unit.
 */
package app.di;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import dralalio.launcher.R;
import dralalio.launcher.dialog.SimpleSheetDialog;

public final class ClockBinder extends LambdaBase implements Function2 {
    public final NotificationHelper helper;

    public ClockBinder(NotificationHelper helper) {
        super(2);
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SimpleSheetDialog dialog = (SimpleSheetDialog) obj;
        final View view = (View) obj2;

        final TextView clock = view.findViewById(R.id.clock);
        final TextView date = view.findViewById(R.id.date);
        final TextView batteryText = view.findViewById(R.id.battery_text);
        final ImageView batteryIcon = view.findViewById(R.id.battery_icon);

        // This single snapshot provides the shown time and is also passed to the updater.
        final Calendar cal = Calendar.getInstance();

        // Clock section
        clock.setText(this.helper.timeFormatter.formatTime(cal));
        clock.setTypeface(this.helper.fontProvider.getConfig().typeface);
        date.setText(this.helper.timeFormatter.formatDate());

        // Battery section
        batteryText.setAlpha(0f);
        batteryText.setVisibility(View.VISIBLE);

        view.findViewById(R.id.weather_icon).setVisibility(View.GONE);
        view.findViewById(R.id.weather_temperature).setVisibility(View.GONE);

        // These fresh state holders are shared only with the launched updater.
        final ProgressState temperatureBatteryCircle = new ProgressState();
        final DialogOwner holder = new DialogOwner();

        final PageSource pageSource = new PageSource();
        batteryText.setText("100%");

        BuildersKt.launch(dialog.workScope, null, new BatteryUpdater(
                batteryText, temperatureBatteryCircle, holder, dialog, batteryIcon,
                cal, clock, this.helper, pageSource, date, null), 3);

        return Unit.INSTANCE;
    }
}
