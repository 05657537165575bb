/*
 * Checks how BackgroundTintView's tintColor follows setBackgroundColor and setShowTint. A new
 * colour's RGB is taken as it stands, while the alpha byte is 0x00 while hidden and 0x73 once
 * shown. The fades are run by advancing Robolectric's main looper.
 */
package dralalio.launcher.theming;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wallpaper tint behind the home screen: a colour set while hidden stays invisible, showing fades it in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundTintViewTest {

    private static void runAnimations() {
        // Advances the main looper's clock by 400 ms, running the animation frames posted in that
        // time; each fade must end within it for the asserts to hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void hiddenTintKeepsItsAlphaAndShowingFadesInThenColourChangesKeepTheAlpha() {
        BackgroundTintView view = new BackgroundTintView(RuntimeEnvironment.getApplication(), null);

        view.setBackgroundColor(0xFFFF0000);
        // No looper time has passed, so the new colour is in place at once, with the hidden alpha.
        assertEquals(0x00FF0000, view.tintColor);

        view.setShowTint(true);
        runAnimations();
        assertEquals(0x73FF0000, view.tintColor);

        view.setBackgroundColor(0xFF0000FF);
        runAnimations();
        assertEquals(0x730000FF, view.tintColor);

        view.setShowTint(false);
        runAnimations();
        assertEquals(0x000000FF, view.tintColor);
    }
}
