/*
 * Checks NumberUtils.formatDuration and labToArgb. The expected strings are built from the same
 * plural and string resources the code formats with, so the checks hold for whatever wording those
 * resources hold.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Color;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The usage time text (hours, else minutes; rounded and approximated on request) and the grey of an L* lightness. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NumberUtilsTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void durationShowsHoursElseMinutes() {
        // 150 minutes is 2.5 hours but shows as 2 hours, not 3; under an hour, 42 minutes is shown
        // in minutes.
        String hours = NumberUtils.formatDuration(TimeUnit.MINUTES.toMillis(150), resources, false, false);
        String minutes = NumberUtils.formatDuration(TimeUnit.MINUTES.toMillis(42), resources, false, false);
        assertEquals(resources.getQuantityString(dralalio.launcher.R.plurals.duration_hours_shortest, 2, 2), hours);
        assertEquals(resources.getQuantityString(dralalio.launcher.R.plurals.duration_minutes_shortest, 42, 42), minutes);
    }

    @Test
    public void roundedApproximateDurationKeepsTheLeadingDigit() {
        // With both flags set, 37 hours is rounded to its leading digit, giving 40, and then
        // wrapped in the approximated_number text.
        String text = NumberUtils.formatDuration(TimeUnit.HOURS.toMillis(37), resources, true, true);
        String hours = resources.getQuantityString(dralalio.launcher.R.plurals.duration_hours_shortest, 40, 40);
        assertEquals(resources.getString(dralalio.launcher.R.string.approximated_number, hours), text);
        assertTrue(text.contains("40"));
    }

    @Test
    public void lightnessGivesAGrey() {
        // L* values 0.5 and 99.5 are close enough to the ends of the scale to give pure black and
        // pure white.
        assertEquals(Color.BLACK, NumberUtils.labToArgb(0.5f));
        assertEquals(Color.WHITE, NumberUtils.labToArgb(99.5f));
        int grey = NumberUtils.labToArgb(50f);
        // Red, green and blue are equal, so lightness alone produces a neutral grey.
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        // L* 50 is the mid grey #777777 (119).
        assertTrue(Math.abs(Color.red(grey) - 119) <= 1);
    }
}
