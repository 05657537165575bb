package app.di;

/**
 * Clears every row of SimilarApp regardless of package.
 */
public final class DeleteAllStatement extends SharedStatement {
  public DeleteAllStatement(AppDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM SimilarApp";
    return _query;
  }
}
