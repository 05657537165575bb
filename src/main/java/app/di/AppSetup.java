package app.di;

import android.content.Context;

/**
 * The app setup's dependencies, as DefinitionContext resolves them.
 */
public final class AppSetup {
    public final Context context;
    public final UserHandleHelper userHandleHelper;
    public final Serializer serializer;
    public final CacheStore4 cacheStore4;
    public final Clock2 clock2;
    public final CoroutineScopeHolder coroutineScopeHolder;
    public final ActivityHelper activityHelper;
    public final AppRegistry appRegistry;
    public final ThumbnailCache thumbnailCache;

    public AppSetup(Context context, UserHandleHelper userHandleHelper, Serializer serializer, CacheStore4 cacheStore4, Clock2 clock2, CoroutineScopeHolder coroutineScopeHolder, ActivityHelper activityHelper, AppRegistry appRegistry, ThumbnailCache thumbnailCache) {
        this.context = context;
        this.userHandleHelper = userHandleHelper;
        this.serializer = serializer;
        this.cacheStore4 = cacheStore4;
        this.clock2 = clock2;
        this.coroutineScopeHolder = coroutineScopeHolder;
        this.activityHelper = activityHelper;
        this.appRegistry = appRegistry;
        this.thumbnailCache = thumbnailCache;
    }
}
