/*
 * Checks that a prompt card channel in the home list stays only while its provider enables it, and
 * is checked again when a home activity starts. An ItemsProvider is built on a
 * HomeActivityLifecycleCallbacks, and its listener records each added or removed entry as "+TYPE"
 * or "-TYPE". The providers read their answer from a flag the test flips, and the lifecycle
 * callbacks are then attached to a real activity's lifecycle.
 */
package app.di;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.activity.ComponentActivity;

import dralalio.launcher.model.HomeActivityLifecycleCallbacks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home list's prompt card channels (J32): kept while their provider enables them, rechecked when home starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeChannelsTest {

    @Test
    public void cardChannelFollowsItsProviderAndIsRecheckedWhenHomeStarts() {
        HomeActivityLifecycleCallbacks home = new HomeActivityLifecycleCallbacks();
        ItemsProvider bus = new ItemsProvider(home);
        List<String> seen = new ArrayList<>();
        bus.setListener(new EventBus.Listener() {
            @Override
            public void onItemAdded(ItemEntry entry) {
                seen.add("+" + entry.type);
            }

            @Override
            public void onItemRemoved(ItemEntry entry) {
                seen.add("-" + entry.type);
            }
        });
        // A one-element array so the lambda can read a value the test changes later.
        boolean[] notDefault = {true};
        LauncherModelCallbacks prompt = callbacks(() -> notDefault[0]);

        // A provider that answers false adds no entry.
        bus.subscribe(ChannelType.UPDATE_LAUNCHER, callbacks(() -> false));
        bus.subscribe(ChannelType.SET_DEFAULT_LAUNCHER, prompt);
        // Subscribing the same provider to the same channel again still leaves one entry, as the
        // size check shows.
        bus.subscribe(ChannelType.SET_DEFAULT_LAUNCHER, prompt);
        assertEquals(1, bus.getEntries().size());

        // the launcher became the default while home was away: the card goes when home starts
        notDefault[0] = false;
        ActivityController<ComponentActivity> activity = Robolectric.buildActivity(ComponentActivity.class);
        // The observer is added before setup so the start events reach the callbacks and trigger
        // the recheck.
        activity.get().getLifecycle().addObserver(home);
        activity.setup();
        assertEquals(0, bus.getEntries().size());
        // One add followed by one remove: the entry is not re-added or removed twice.
        assertEquals(Arrays.asList("+SET_DEFAULT_LAUNCHER", "-SET_DEFAULT_LAUNCHER"), seen);
    }

    // a channel's provider whose card is wanted while shown() holds; the card itself isn't built here
    private static LauncherModelCallbacks callbacks(java.util.function.BooleanSupplier shown) {
        return new LauncherModelCallbacks() {
            @Override
            public boolean isEnabled(ChannelType type) {
                // Ignores the channel type; every channel of this provider follows the same
                // supplier.
                return shown.getAsBoolean();
            }

            @Override
            public DialogConfig createPrompt(ChannelType type, DialogConfig.Builder builder) {
                // Returns no prompt, since these checks only count entries.
                return null;
            }
        };
    }
}
