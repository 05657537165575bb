package app.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What RegistryAction binds as Notifier (written): NotifierFactory builds it from the
 * context, the preferences, the App table and the user profiles, and ShortcutHost holds it without
 * reading a member of it; so it holds what its definition resolves.
 */
public final class Notifier {
    public final Context context;
    public final SharedPreferences preferences;
    public final AppDao appDao;
    public final UserHandleHelper userHandleHelper;

    public Notifier(Context context, SharedPreferences preferences, AppDao appDao, UserHandleHelper userHandleHelper) {
        this.context = context;
        this.preferences = preferences;
        this.appDao = appDao;
        this.userHandleHelper = userHandleHelper;
    }

    /** Told of each change that an ObserverRegistration forwards (its callback). */
    public interface Listener {
        void onNotify(Object value);
    }
}
