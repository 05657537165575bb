/*
 * Supplies one weekday header cell per day of the week, starting at firstDayOfWeek and wrapping
 * past the last day back to the first. getItem and getView use the same wrap: adding the position
 * to the first day and, past daysInWeek, subtracting daysInWeek. getView sets the shared
 * calendar's day of week, then writes the narrow or short day name as the cell text in the view's
 * locale. It also uses the long name in the default locale to build the content description.
 */
package app.di;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Calendar;
import java.util.Locale;

public final class DayOfWeekAdapter extends BaseAdapter {
    /**
     * NARROW_FORMAT only exists from API 26 (O), so older devices use SHORT names.
     */
    public static final int dayNameStyle =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT;
    /**
     * The one calendar is changed by every getView call, so the adapter must only be used on one
     * thread.
     */
    public final Calendar calendar;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    public DayOfWeekAdapter() {
        this.calendar = CalendarFactory.createCalendar(null);
        // For a Gregorian calendar this is 7.
        this.daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    /**
     * The supplied day should lie between 1 and daysInWeek, or the wrapped values fall outside the
     * valid weekdays.
     */
    public DayOfWeekAdapter(int firstDayOfWeekIndex) {
        this.calendar = CalendarFactory.createCalendar(null);
        this.daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
        this.firstDayOfWeek = firstDayOfWeekIndex;
    }

    @Override
    public final int getCount() {
        return daysInWeek;
    }

    @Override
    public final Object getItem(int index) {
        // With firstDayOfWeek 2 and 7 days, index 5 gives 7 and index 6 gives 8 - 7 = 1; an index
        // of 7 or more gives null.
        return index >= daysInWeek ? null : ((index + firstDayOfWeek) > daysInWeek
                ? index + firstDayOfWeek - daysInWeek
                : index + firstDayOfWeek);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final View getView(int position, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        // A recycled view is reused as is; a new cell is inflated only when none is given.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.mtrl_calendar_day_of_week,
                    viewGroup,
                    false
            );
        }
        int dayOfWeek = position + firstDayOfWeek > daysInWeek
                ? position + firstDayOfWeek - daysInWeek
                : position + firstDayOfWeek;
        calendar.set(7, dayOfWeek);
        Configuration configuration = textView.getResources().getConfiguration();
        Locale locale = configuration.locale;
        String text = this.calendar.getDisplayName(7, dayNameStyle, locale);
        textView.setText(text);
        Calendar dayCalendar = calendar;
        Locale defaultLocale = Locale.getDefault();
        text = dayCalendar.getDisplayName(
                Calendar.DAY_OF_WEEK,
                Calendar.LONG,
                defaultLocale
        );
        // The long day name fills the header string to make the spoken description.
        textView.setContentDescription(String.format(
                viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), text
        ));
        return textView;
    }

}
