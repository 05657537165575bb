package app.di;

import java.util.Calendar;

/**
 * Supplies the colour, texts and date or time formatting for a time display, along with listener
 * registration.
 */
public interface TimeTextFormatter {
    int getColor();

    CharSequence getDescription();

    CharSequence getHint();

    void clearSelection();

    CharSequence formatDay(Calendar cal);

    /**
     * Start and end times are passed as long values, while day and month formatting take a
     * Calendar.
     */
    CharSequence formatEndTime(long endTime);

    CharSequence formatMonth(Calendar cal);

    CharSequence formatStartTime(long startTime);

    CharSequence getTitle();

    void removeTimeListener(TimeListener listener);

    void setTimeListener(TimeListener listener);

    public interface TimeListener {
        /**
         * Invoked with the new time value whenever it changes.
         */
        void onTimeChanged(long time);
    }
}
