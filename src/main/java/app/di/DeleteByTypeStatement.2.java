package app.di;

/**
 * Deletes the feed rows of one type.
 */
public final class DeleteByTypeStatement extends SharedStatement {
  public DeleteByTypeStatement(final AppDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // The single parameter is the type whose rows are removed.
    final String _query = "DELETE FROM Feed WHERE type = (?)";
    return _query;
  }
}
