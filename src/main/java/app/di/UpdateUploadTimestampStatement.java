package app.di;

/**
 * Sets the upload timestamp of every feed row.
 */
public final class UpdateUploadTimestampStatement extends SharedStatement {
  public UpdateUploadTimestampStatement(final AppDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // No WHERE clause: every row in Feed gets the bound value.
    final String _query = "UPDATE Feed SET upload_timestamp = (?)";
    return _query;
  }
}
