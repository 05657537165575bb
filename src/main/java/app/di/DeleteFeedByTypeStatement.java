/*
 * Holds SQL removing every Feed row whose type equals its single bound argument; FeedDao binds it
 * and runs it within a transaction.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the feed rows of one type.
 */
public final class DeleteFeedByTypeStatement extends SharedSQLiteStatement {
  public DeleteFeedByTypeStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM Feed WHERE type = (?)";
    return _query;
  }
}
