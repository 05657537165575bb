package app.di;

import java.util.Calendar;

/**
 * Supplies the colour, texts and date or time formatting for a time display, along with listener
 * registration.
 */
public interface TimeTextFormatter extends DemoModeController {
    int getZoneOffset();

    CharSequence getSeparator();

    CharSequence getCurrentText();

    void toggleFixedHour();

    /** The "demo" secret command: the fixed demo hour on or off. */
    @Override
    default void clearSelection() {
        toggleFixedHour();
    }

    CharSequence formatDate(Calendar cal);

    /**
     * Times are passed as long values or as a Calendar.
     */
    CharSequence formatDate(long time);

    CharSequence formatShortTime(Calendar cal);

    CharSequence formatTime(long time);

    CharSequence formatCurrentDate();

    void removeListener(TimeListener listener);

    void addListener(TimeListener listener);

    public interface TimeListener {
        /**
         * Invoked with the new time value whenever it changes.
         */
        void onTimeChanged(long time);
    }
}
