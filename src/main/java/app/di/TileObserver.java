package app.di;

/**
 * What PreferencesBindingFactory looks up and hands to SyncBundle. Declared nowhere in the first commit and bound
 * by no module file (BootstrapModule binds it); nothing calls a member of it, so it holds nothing.
 */
public final class TileObserver {
}
