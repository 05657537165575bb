package app.di;

/**
 * The app event handler's dependencies: the broadcaster, the action runner and the app list
 * dependencies, as ServiceBindingFactory resolves them.
 */
public final class AppEventHandler {
    public final Broadcaster broadcaster;
    public final ActionRunner actionRunner;
    public final AppListBase.Dependencies appListBaseDependencies;

    public AppEventHandler(Broadcaster broadcaster, ActionRunner actionRunner, AppListBase.Dependencies appListBaseDependencies) {
        this.broadcaster = broadcaster;
        this.actionRunner = actionRunner;
        this.appListBaseDependencies = appListBaseDependencies;
    }
}
