/*
 * Zero-argument function that, when invoked, passes a fixed pair of added and removed app lists to
 * a listener and returns Unit.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AppsChangedCallback extends Lambda implements Function0 {
    public final AppsChangedListener callback;
    public final List<AppEntry> addedApps;
    public final List<AppEntry> removedApps;

    public AppsChangedCallback(AppsChangedListener callback, List<? extends AppEntry> addedApps, List<? extends AppEntry> removedApps) {
        super(0);
        this.callback = callback;
        // The unchecked casts keep the caller's own list objects rather than copying them.
        this.addedApps = (List<AppEntry>) addedApps;
        this.removedApps = (List<AppEntry>) removedApps;
    }

    @Override
    public final Object invoke() {
        // Runs only on invoke, so the listener sees the lists as they are then.
        callback.onAppsChanged(addedApps, removedApps);
        return Unit.INSTANCE;
    }
}
