package app.di;

/**
 * The app list's haptic feedback services, as WidgetHostFactory resolves them: the navigator and the
 * app list dependencies.
 */
public final class HapticFeedback {
    public final Navigator navigator;
    public final AppListBase.Dependencies appListBaseDependencies;

    public HapticFeedback(Navigator navigator, AppListBase.Dependencies appListBaseDependencies) {
        this.navigator = navigator;
        this.appListBaseDependencies = appListBaseDependencies;
    }
}
