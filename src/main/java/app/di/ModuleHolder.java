package app.di;

import android.content.SharedPreferences;

import dralalio.launcher.dialog.DialogHost;

/**
 * The services that RegistryAction binds as ModuleHolder, as PreferencesFactory resolves them (the
 * preferences, the app lifecycle, the dialog host, the cache store, the scroll manager, the water
 * reminder preferences, the popup widget controller, the colour palette and the clock provider).
 * LauncherPreferences is another class: PreferencesFactory3 builds it from the launcher's stores.
 */
public final class ModuleHolder {
    public final SharedPreferences sharedPreferences;
    public final AppLifecycle appLifecycle;
    public final DialogHost dialogHost;
    public final CacheStore cacheStore;
    public final OnboardingState scrollManager;
    public final WaterPrefs waterPrefs;
    public final PopupWidgetController popupWidgetController;
    public final ColorPalette2 colorPalette;
    public final ClockProvider clockProvider;

    public ModuleHolder(SharedPreferences sharedPreferences, AppLifecycle appLifecycle, DialogHost dialogHost,
            CacheStore cacheStore, OnboardingState scrollManager, WaterPrefs waterPrefs,
            PopupWidgetController popupWidgetController, ColorPalette2 colorPalette, ClockProvider clockProvider) {
        this.sharedPreferences = sharedPreferences;
        this.appLifecycle = appLifecycle;
        this.dialogHost = dialogHost;
        this.cacheStore = cacheStore;
        this.scrollManager = scrollManager;
        this.waterPrefs = waterPrefs;
        this.popupWidgetController = popupWidgetController;
        this.colorPalette = colorPalette;
        this.clockProvider = clockProvider;
    }
}
