package app.di;

import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * The broadcast router over the home feed model that BroadcastRouterFactory resolves (ShortcutActionHandler
 * takes it as its validator). The home screen takes it as its icon manager (ProfileRepository has it in the
 * same place): its listeners hear that the icons of some apps, or of all apps of some profiles, changed.
 */
public final class BroadcastRouter {
    public final Navigator navigator;
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public BroadcastRouter(Navigator navigator) {
        this.navigator = navigator;
    }

    public interface Listener {
        void refreshItemsOf(List<AppKey> apps, List<UserHandle> profiles);
    }
}
