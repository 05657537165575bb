package app.di;

/**
 * What ModelFactory looks up to build RegistryAction's RegisterOptions. Declared nowhere in the first commit and
 * bound by no module file (BootstrapModule binds it); nothing calls a member of it, so it holds nothing.
 */
public final class OptionStore {
}
