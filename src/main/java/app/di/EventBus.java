package app.di;

import java.util.ArrayList;

/**
 * The prompt and tip card channels of the home list (J32). A provider subscribes a channel with
 * its callbacks whenever its state may have changed; the bus keeps one entry for each channel
 * whose callbacks say it is enabled and tells its listener when one comes or goes. Callers that
 * name the same call post, notify, dispatch or requestPermission mean subscribe.
 */
public interface EventBus {
    ArrayList getEntries();

    void subscribe(ChannelType type, LauncherModelCallbacks callbacks);

    void setListener(Listener listener);

    /** subscribe as ChangelogManager names it: the channel's provider posts its state. */
    default void post(ChannelType type, LauncherModelCallbacks callbacks) {
        subscribe(type, callbacks);
    }

    interface Listener {
        void onItemAdded(ItemEntry entry);

        void onItemRemoved(ItemEntry entry);
    }
}
