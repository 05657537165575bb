package app.di;

import android.content.SharedPreferences;

/**
 * The services of the look page's view (LookSettingsScreen, the preview of the home list), from
 * Koin: the preferences, the icon pack store, the font service, the icon manager, the icon pack
 * holder, the launcher-apps resolver and the theme.
 */
public final class ScreenProvider {
    public final SharedPreferences themeSource;
    public final ModelApi labelSource;
    public final ClockSource2 iconSource;
    public final CacheStore4 keySource;
    public final CoroutineScopeHolder deviceSource;
    public final ActivityInfoResolver wallpaperSource;
    public final PageLoader settingsSource;

    public ScreenProvider(SharedPreferences themeSource, ModelApi labelSource, ClockSource2 iconSource,
            CacheStore4 keySource, CoroutineScopeHolder deviceSource, ActivityInfoResolver wallpaperSource,
            PageLoader settingsSource) {
        this.themeSource = themeSource;
        this.labelSource = labelSource;
        this.iconSource = iconSource;
        this.keySource = keySource;
        this.deviceSource = deviceSource;
        this.wallpaperSource = wallpaperSource;
        this.settingsSource = settingsSource;
    }
}
