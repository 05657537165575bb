package app.di;

/**
 * The workspace services a settings page hands on with its screen request (CommunityScreen's
 * appState), as WorkspaceControllerFactory resolves them: the app module's dependencies (the
 * visibility), the settings store and the service instance.
 */
public final class WorkspaceController {
    public final AppModule.Dependencies visibility;
    public final SettingsStore settings;
    public final ServiceInstance service;

    public WorkspaceController(AppModule.Dependencies visibility, SettingsStore settings, ServiceInstance service) {
        this.visibility = visibility;
        this.settings = settings;
        this.service = service;
    }
}
