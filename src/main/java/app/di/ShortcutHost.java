package app.di;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

/**
 * The shortcut host's dependencies: user profiles, context, app scope, clock, file store and notifier,
 * as ShortcutHostFactory resolves them.
 */
public final class ShortcutHost {
    public final UserHandleHelper userHandleHelper;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final AppClock appClock;
    public final FileStore fileStore;
    public final Notifier notifier;

    public ShortcutHost(UserHandleHelper userHandleHelper, Context context, CoroutineScope coroutineScope, AppClock appClock, FileStore fileStore, Notifier notifier) {
        this.userHandleHelper = userHandleHelper;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.appClock = appClock;
        this.fileStore = fileStore;
        this.notifier = notifier;
    }
}
