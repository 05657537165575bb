package app.di;

/**
 * What RegistryAction binds as EmptyRepository: EmptyServiceDefinition builds it with no arguments
 * (after resolving the startup entry it needs first). No file looks it up or calls a member of it,
 * so it holds nothing.
 */
public final class EmptyRepository {
}
