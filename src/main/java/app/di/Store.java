package app.di;

/**
 * The store that ContextBundle is built with. Declared nowhere in the first commit; no file builds the
 * bundle or reads a member of it, so it names none.
 */
public final class Store {
}
