package app.di;

/**
 * What the settings' view model builds the root page (MainSettingsScreen) with, from Koin: the
 * pages' shared services, the yearly usage dialog, and the bundles of the four sections' pages.
 */
public final class MainSettingsDeps {
    public final ComponentRegistry.Factory preferences;
    public final DialogHost2 appsRepository;
    public final ComponentBundle iconsRepository;
    public final ScreenDependencies layoutRepository;
    public final LauncherDeps themeRepository;
    public final ListDependencies integrationsRepository;
    public final PreferencesStore statsRepository;

    public MainSettingsDeps(ComponentRegistry.Factory preferences, DialogHost2 appsRepository,
            ComponentBundle iconsRepository, ScreenDependencies layoutRepository, LauncherDeps themeRepository,
            ListDependencies integrationsRepository, PreferencesStore statsRepository) {
        this.preferences = preferences;
        this.appsRepository = appsRepository;
        this.iconsRepository = iconsRepository;
        this.layoutRepository = layoutRepository;
        this.themeRepository = themeRepository;
        this.integrationsRepository = integrationsRepository;
        this.statsRepository = statsRepository;
    }
}
