package app.di;

/**
 * The items' model that DialogComponents holds lazily. Declared nowhere in the first commit; no file builds the
 * components or reads a member of the model, so it names none.
 */
public final class ItemsViewModel {
}
