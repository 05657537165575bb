package app.di;

/**
 * Named by EmptyServiceDefinition only, for the Entry it resolves before it builds the EmptyRepository (which takes
 * nothing). Declared nowhere in the first commit; nothing calls a member of either, so they hold nothing
 * (BootstrapModule binds the Entry).
 */
public final class StartupDependency {
    private StartupDependency() {
    }

    public static final class Entry {
    }
}
