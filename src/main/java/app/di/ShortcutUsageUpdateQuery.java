package app.di;

public final class ShortcutUsageUpdateQuery extends SharedStatement {
  public ShortcutUsageUpdateQuery(final AppDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE Shortcut SET usage = (?) WHERE id = (?)";
  }
}
