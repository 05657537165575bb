package app.di;

/**
 * What RegistryAction binds as SettingsRepository (ThemeDefinition builds it; SettingsState names it ScrollSettings).
 * CoreServiceFactory (for HomePresenter) and ChainFactory (for TileBindings, as its ThemeSettings) look it up; the
 * home list's scrollbar (SettingsState) reads its gestureListener: the screen whose double-tap gesture the
 * scrollbar serves, the HOME activity's home screen, which HomeActivity sets once it has built it.
 */
public final class SettingsRepository {
    public AppModule gestureListener;
}
