package app.di;

/**
 * What PlainInstanceFactory builds, with nothing resolved: b/AppModule's binding of it (bound there under the
 * name ClockProvider, which RegistryAction binds to ClockProviderFactory's real ClockProvider; the type follows
 * what the definition builds). Neither this class nor a user of it stands in the first commit and nothing calls
 * a member of it, so it holds nothing.
 */
public final class PlainInstance {
}
