package app.di;

/**
 * The store whose entry EntryHolder holds (PresenterDefinition hands the holder to the Presenter). Declared nowhere
 * in the first commit; nothing calls a member of it or of its entry, so they hold nothing.
 */
public final class EntryStore {
    public static final class Entry {
    }
}
