package app.di;

/**
 * The app list's loader, over the app list dependencies that SingleDependencyFactory resolves.
 */
public final class Loader {
    public final AppListBase.Dependencies appListBaseDependencies;

    public Loader(AppListBase.Dependencies appListBaseDependencies) {
        this.appListBaseDependencies = appListBaseDependencies;
    }
}
