/*
 * Checks two home-screen helpers in isolation, each on a bare Activity built for the test. The
 * first drives a WormDotsScrollListener through RecyclerView scroll states and reads its fade-in
 * and fade-out animators and the alpha of the indicator and of a background drawable. The second
 * points the lazily created AnimationMessage close handler at a CloseAppAnimationView, then checks
 * that a message with what 1 is declined and that what 0, sent through the messenger, leaves the
 * view detached.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import dralalio.launcher.ui.AnimationMessage;
import dralalio.launcher.ui.CloseAppAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.time.Duration;

/** Rules the app list's scroll indicator (J18), the close-app animation (J14) and the changelog entries (J88) rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeRulesTest {

    @Test
    public void indicatorFadesInWhileDraggedAndHidesAfterIdle() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        WormDotsIndicator indicator = new WormDotsIndicator(app);
        app.setContentView(indicator);
        ColorDrawable background = new ColorDrawable(0xff000000);
        background.setAlpha(0);
        WormDotsScrollListener listener = new WormDotsScrollListener(indicator, background);
        RecyclerView list = new RecyclerView(app);

        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        assertTrue(listener.fadeInAnimator.isStarted());
        // No looper time has passed since the drag event, so the listener is expected to have set
        // the indicator's alpha to 1 at once.
        assertEquals(1f, indicator.getAlpha(), 0f);

        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertFalse(listener.fadeInAnimator.isStarted());
        assertTrue(listener.fadeOutAnimator.isStarted());
        // Two seconds of main-looper time let the fade-out animator run to its end before both
        // alphas are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, background.getAlpha());
        assertEquals(0f, indicator.getAlpha(), 0f);

        // settling changes nothing
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_SETTLING);
        // This runs after the fade-out has finished, so a fade-in that is still not started shows
        // that SETTLING did not restart it.
        assertFalse(listener.fadeInAnimator.isStarted());
    }

    @Test
    public void closeMessageShrinksTheClosingAppAwayAndOthersAreLeftToTheHandler() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(app);
        app.setContentView(root);
        CloseAppAnimationView view = new CloseAppAnimationView(app);
        root.addView(view);
        // The handler is one shared lazy instance, so the test points its weak view reference at
        // the view it has just attached.
        AnimationMessage.CloseAppHandler handler = AnimationMessage.lazyHandler.getValue();
        handler.viewRef = new WeakReference<>(view);

        // handleMessage is called directly here, and false for what 1 means the handler leaves
        // that message alone.
        assertFalse(handler.handleMessage(Message.obtain(null, 1)));
        // Going through the messenger queues the message on the main looper, so it only takes
        // effect once one second of looper time has run.
        handler.messenger.send(Message.obtain(null, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(view.getParent());
    }
}
