package app.di;

/**
 * Access to the Shortcut table (Database.getSaveStore()); ShortcutDaoImpl is its Room
 * implementation. Its members come with the callers that use them.
 */
public interface ShortcutDao {
}
