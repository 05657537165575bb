package app.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

/**
 * The keyword search engines' factory (SearchEngineCatalog's engine source, the Koin singleton
 * PreferencesFactory3 builds): makes each engine with the services an engine listens to and draws
 * its icon with.
 */
public final class LauncherPreferences {
    public final ShortcutStore workProfileAppManager;
    public final UserHandleHelper userHandleHelper;
    public final CoroutineScopeHolder iconPackSource;
    public final CacheStore4 iconCache;
    public final ModelApi model;
    public final SharedPreferences preferences;

    public LauncherPreferences(ShortcutStore workProfileAppManager, UserHandleHelper userHandleHelper,
            CoroutineScopeHolder iconPackSource, CacheStore4 iconCache, ModelApi model,
            SharedPreferences preferences) {
        this.workProfileAppManager = workProfileAppManager;
        this.userHandleHelper = userHandleHelper;
        this.iconPackSource = iconPackSource;
        this.iconCache = iconCache;
        this.model = model;
        this.preferences = preferences;
    }

    /** The engine that ".key query" searches with: its name, search URL, app and icon. */
    public SearchEngine createEngine(int id, String key, int nameRes, String urlFormat, ComponentName component,
            Function1<? super Context, ? extends Drawable> iconLoader) {
        return new SearchEngine(id, key, nameRes, urlFormat, component, iconLoader, workProfileAppManager,
                userHandleHelper, iconPackSource, iconCache, model, preferences);
    }
}
