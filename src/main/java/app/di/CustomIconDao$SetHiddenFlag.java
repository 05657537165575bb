/*
 * SQL that ORs 2 into flags on the row with the bound id and leaves every other bit unchanged.
 */
package app.di;

public final class CustomIconDao$SetHiddenFlag extends SharedStatement {
  @Override
  public final String createQuery() {
    return "UPDATE CustomIcon SET flags = flags | 2 WHERE id = (?)";
  }

  public CustomIconDao$SetHiddenFlag(AppDatabase database) {
    super(database);
  }
}
