package app.di;

/**
 * What ModelFactory2 looks up to build RegistryAction's ModelBuilder. Declared nowhere in the first commit and bound
 * by no module file (BootstrapModule binds it); nothing calls a member of it, so it holds nothing.
 */
public final class ModelSource {
}
