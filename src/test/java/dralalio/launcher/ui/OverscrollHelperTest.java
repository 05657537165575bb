package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home list's rubber band: what the list can't scroll stretches the layout, and it springs back. */
// The application class is not in the build yet.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OverscrollHelperTest {

    @Test
    public void scrollPastTheTopStretchesTheListAndSpringsBackWhenIdle() {
        RubberBandLayout layout = new RubberBandLayout(RuntimeEnvironment.getApplication(), null);
        View list = new View(layout.getContext());
        layout.addView(list);
        OverscrollHelper helper = new OverscrollHelper(layout);
        // The list is at its top: it takes no upward scroll.
        OverscrollHelper.ScrollHandler atTop = (dy, recycler, state) -> dy < 0 ? 0 : dy;

        helper.setScrollState(1);
        assertEquals(0, helper.scrollWithOverscroll(-40, null, null, atTop));
        float pull = layout.getOverscroll();
        // The pull is against the scroll (OverscrollHelper's reading): down, and the list follows it.
        assertTrue(pull > 0f && pull < 40f);
        assertEquals(pull, list.getTranslationY(), 0f);

        helper.setScrollState(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0f, layout.getOverscroll(), 0.5f);
        assertEquals(0f, list.getTranslationY(), 0.5f);
    }
}
