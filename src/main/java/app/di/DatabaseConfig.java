package app.di;

/**
 * What DatabaseServiceDefinition looks up and hands to DatabaseRepository. Declared nowhere in the first commit
 * and bound by no module file (BootstrapModule binds it); nothing calls a member of it, so it holds nothing.
 */
public final class DatabaseConfig {
}
