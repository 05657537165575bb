package app.di;

/**
 * The two sides that PackageChangeCollector compares: the system shortcuts the Shortcut table
 * holds ({@link #cache}) and the ones the system has now ({@link #live}).
 */
public final class PackageSource {
    public final ShortcutDao cache;
    public final ActivityInfoResolver live;

    public PackageSource(ShortcutDao cache, ActivityInfoResolver live) {
        this.cache = cache;
        this.live = live;
    }
}
