/*
 * Holds SQL that writes its one bound argument into upload_timestamp on every Feed row, since
 * there is no WHERE clause; FeedDao.updateUploadTimestamp binds and runs it.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the upload timestamp of every feed row.
 */
public final class UpdateUploadTimestampStatement extends SharedSQLiteStatement {
  public UpdateUploadTimestampStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Feed SET upload_timestamp = (?)";
    return _query;
  }
}
