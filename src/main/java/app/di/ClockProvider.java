/*
 * Collects the eleven objects a ShortcutCreator needs, including the database, preferences, caches
 * and a Clock2, and builds a ShortcutCreator from them on demand.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class ClockProvider {
    public final Context context;
    public final SharedPreferences preferences;
    public final Database database;
    public final UserHandleHelper userHandleHelper;
    public final CacheStore4 cacheStore;
    public final Serializer serializer;
    public final DatabaseSaveManager saveManager;
    public final ActivityInfoResolver activityInfoResolver;
    public final ThumbnailCache thumbnailCache;
    public final CoroutineScopeHolder coroutineScopeHolder;
    public final IconShapeManager clock2;

    /**
     * Arguments are stored unchanged, in the same order that build passes them to the
     * ShortcutCreator constructor, so adding a dependency means updating the field list, this
     * constructor and build together.
     */
    public ClockProvider(Context context, SharedPreferences preferences, Database database, UserHandleHelper userHandleHelper, CacheStore4 cacheStore, Serializer serializer, DatabaseSaveManager saveManager, ActivityInfoResolver activityInfoResolver, ThumbnailCache thumbnailCache, CoroutineScopeHolder coroutineScopeHolder, IconShapeManager clock2) {
        this.context = context;
        this.preferences = preferences;
        this.database = database;
        this.userHandleHelper = userHandleHelper;
        this.cacheStore = cacheStore;
        this.serializer = serializer;
        this.saveManager = saveManager;
        this.activityInfoResolver = activityInfoResolver;
        this.thumbnailCache = thumbnailCache;
        this.coroutineScopeHolder = coroutineScopeHolder;
        this.clock2 = clock2;
    }

    /**
     * Returns a new ShortcutCreator on every call and caches nothing, so separate calls yield
     * distinct creators that share the same dependency objects.
     */
    public final ShortcutCreator build() {
        return new ShortcutCreator(this.context, this.preferences, this.database, this.userHandleHelper, this.cacheStore, this.serializer, this.saveManager, this.activityInfoResolver, this.thumbnailCache, this.coroutineScopeHolder, this.clock2);
    }
}
