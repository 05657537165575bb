package app.di;

import android.content.Context;

/**
 * The services that each AppEntityFactory is built from, in its order (its last argument, the
 * previous update time, comes from the caller), as DefinitionContext resolves them: DatabaseReinitializer
 * reads them under these names when it rebuilds the saved apps' labels and icons. The model's package
 * tasks (ActivityUpdateTask, ItemLoadTask, CachedEntryLoader) and LauncherModel's rebuild take a new
 * factory from it with {@link #get()}.
 */
public final class AppSetup implements TransactionSource {
    public final Context context;
    public final UserHandleHelper userHandleHelper;
    public final Serializer serializer;
    public final CacheStore4 iconProvider;
    public final IconShapeManager iconShapes;
    public final CoroutineScopeHolder labelProvider;
    public final CategoryMapping categories;
    public final AppRegistry themes;
    public final ThumbnailCache settings;

    public AppSetup(Context context, UserHandleHelper userHandleHelper, Serializer serializer, CacheStore4 iconProvider, IconShapeManager iconShapes, CoroutineScopeHolder labelProvider, CategoryMapping categories, AppRegistry themes, ThumbnailCache settings) {
        this.context = context;
        this.userHandleHelper = userHandleHelper;
        this.serializer = serializer;
        this.iconProvider = iconProvider;
        this.iconShapes = iconShapes;
        this.labelProvider = labelProvider;
        this.categories = categories;
        this.themes = themes;
        this.settings = settings;
    }

    /**
     * A factory for one pass of a package task: its session starts now, so only rows written from
     * now on count as written in this pass.
     */
    public AppEntityFactory get() {
        return new AppEntityFactory(context, userHandleHelper, serializer, iconProvider, iconShapes,
                labelProvider, categories, themes, settings, System.currentTimeMillis());
    }

    /** ItemLabelUpdateTask's name for {@link #get()}: the factory whose formatter and labels a rename uses. */
    @Override
    public AppEntityFactory getEntityFactory() {
        return get();
    }
}
