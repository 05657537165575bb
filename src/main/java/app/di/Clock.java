package app.di;

/**
 * What b/AppModule binds as Clock (ClockFactory builds it) and RegistryAction binds again (DialogFactory, which builds
 * a PayloadDialog). Declared nowhere in the first commit; no file looks it up and nothing calls a member of it, so it
 * holds nothing.
 */
public final class Clock {
}
