/*
 * Checks RelativeTimeFormatter's text against the wall clock: each formatter gets a target time
 * offset from now, and the tests read getRelativeText along with nextUpdateTime, the moment the
 * text changes next.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelativeTimeFormatterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A positive offset lies in the future and a negative one in the past; the last constructor
     * flag stays false.
     */
    private String text(long offset, boolean dayNames) {
        return new RelativeTimeFormatter(context, System.currentTimeMillis() + offset, dayNames, false).getRelativeText().toString();
    }

    @Test
    public void timesAreToldRelativeToNow() {
        assertEquals("now", text(-20_000L, false));
        // The extra seconds keep each offset off a unit boundary while the clock moves on; 1 h 30
        // min still reads 1 h, so the hours are not rounded up.
        assertEquals("in 1 h", text(90 * 60_000L + 5_000L, false));
        assertEquals("25 min", text(-25 * 60_000L - 5_000L, false));
        assertEquals("in 3 days", text(3 * 86_400_000L + 60_000L, false));
        // with day names, anything today reads "Today"
        assertEquals("Today", text(-1_000L, true));
    }

    @Test
    public void theTextIsKeptUntilItNeedsUpdating() {
        RelativeTimeFormatter formatter = new RelativeTimeFormatter(context, System.currentTimeMillis() + 2 * 3_600_000L + 30 * 60_000L, false, false);
        CharSequence first = formatter.getRelativeText();
        // A second read returns the very same object while no update is due.
        assertSame(first, formatter.getRelativeText());
        // the next update falls when the remaining half hour has passed
        long untilUpdate = formatter.nextUpdateTime - System.currentTimeMillis();
        // One second of leeway covers the time spent between building the formatter and checking
        // it.
        assertEquals(30 * 60_000L, untilUpdate, 1_000L);
    }

    @Test
    public void aPastTimeIsUpdatedWhenItsCountGrows() {
        RelativeTimeFormatter formatter = new RelativeTimeFormatter(context, System.currentTimeMillis() - 25 * 60_000L - 20_000L, false, false);
        assertEquals("25 min", formatter.getRelativeText().toString());
        // "25 min" turns "26 min" 40 s later
        long untilUpdate = formatter.nextUpdateTime - System.currentTimeMillis();
        assertEquals(40_000L, untilUpdate, 1_000L);
    }
}
