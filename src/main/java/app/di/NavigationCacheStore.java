package app.di;

/**
 * What HandlerFactory looks up and hands to NavigationProvider. Declared nowhere in the first commit and bound by
 * no module file (BootstrapModule binds it); nothing calls a member of it, so it holds nothing.
 */
public final class NavigationCacheStore {
}
