package app.di;

/**
 * What AppComponentFactory looks up and hands to ComponentBundle, which drops it. Declared nowhere in the first
 * commit and bound by no module file (BootstrapModule binds it); nothing calls a member of it, so it holds
 * nothing.
 */
public final class LauncherDependencies {
}
