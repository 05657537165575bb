package app.di;

/**
 * What RegistryAction binds as SettingsRepository (ThemeDefinition builds it). Neither this class nor its definition
 * stands in the first commit; CoreServiceFactory (for HomePresenter) and ChainFactory (for TileBindings, as its
 * ThemeSettings) look it up, and both only keep it: nothing calls a member of it, so it holds nothing.
 */
public final class SettingsRepository {
}
