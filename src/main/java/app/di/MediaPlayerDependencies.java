package app.di;

import android.content.Context;

import dralalio.launcher.notification.NotificationController;
import kotlinx.coroutines.CoroutineScope;

// The services the home screen hands to each media player card it makes (MediaControlViewHolder's
// last five arguments, in its order), under the names HomeScreen reads them by. ContextServicesFactory
// builds it as a Koin single.
public final class MediaPlayerDependencies {
    public final Context context;
    public final NotificationController scope;
    public final PageLoader sessionManager;
    public final CoroutineScope artworkLoader;
    public final SessionManager settingsStore;

    public MediaPlayerDependencies(Context context, NotificationController scope, PageLoader sessionManager,
            CoroutineScope artworkLoader, SessionManager settingsStore) {
        this.context = context;
        this.scope = scope;
        this.sessionManager = sessionManager;
        this.artworkLoader = artworkLoader;
        this.settingsStore = settingsStore;
    }
}
