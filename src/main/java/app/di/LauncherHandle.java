package app.di;

/**
 * What CoreServicesFactory looks up and hands to AppContainer (its notifications slot). Declared nowhere in the
 * first commit and bound by no module file (BootstrapModule binds it); nothing calls a member of it, so it holds
 * nothing.
 */
public final class LauncherHandle {
}
