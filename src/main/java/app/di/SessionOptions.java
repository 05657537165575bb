package app.di;

/**
 * What SessionFactory looks up and hands to AccessDeniedComponents (its intentFactory). Declared nowhere in the
 * first commit and bound by no module file (BootstrapModule binds it); nothing calls a member of it, so it holds
 * nothing.
 */
public final class SessionOptions {
}
