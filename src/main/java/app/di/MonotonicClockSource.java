package app.di;

/**
 * What HandlerFactory2 builds (it named it a ClockSource, whose constructor takes the context and preferences that
 * the account calls read): the monotonic clock alone. RegistryAction bound it as ClockSource, which b/AppModule binds
 * to the full one (ContextPrefsFactory) that it would have shadowed: it is bound under its own name. No file looks it
 * up or calls a member of it, so it only holds that clock.
 */
public final class MonotonicClockSource {
    public final ClockProvider2 clock;

    public MonotonicClockSource(ClockProvider2 clock) {
        this.clock = clock;
    }
}
