/*
 * Immutable holder grouping a ClientRegistry entry, an AnalyticsTracker, a CallbackStore and a
 * WallpaperLoader; the constructor stores each argument as given, without checking for null.
 */
package app.di;

public final class ClientBundle {
    public final WallpaperLoader bus;
    public final CallbackStore callback;
    public final ClientRegistry.ClientEntry owner;
    public final AnalyticsTracker value;

    public ClientBundle(ClientRegistry.ClientEntry clientEntry, AnalyticsTracker analyticsTracker, CallbackStore callbackStore, WallpaperLoader scopedCoordinator) {
        this.owner = clientEntry;
        this.value = analyticsTracker;
        this.callback = callbackStore;
        this.bus = scopedCoordinator;
    }
}
