package app.di;

/**
 * Named by SessionFactory and AccessDeniedComponents only, for the SessionSource the definition looks up and the
 * holder keeps (its companion). Declared nowhere in the first commit; nothing calls a member of either, so they hold
 * nothing (BootstrapModule binds the SessionSource).
 */
public final class SessionHost {
    private SessionHost() {
    }

    public static final class SessionSource {
    }
}
