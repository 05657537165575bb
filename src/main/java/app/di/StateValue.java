package app.di;

/**
 * AppDependencies' widget store. Declared nowhere in the first commit; no file builds AppDependencies or
 * reads a member of it, so it holds nothing.
 */
public final class StateValue {
}
