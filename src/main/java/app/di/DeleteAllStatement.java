/*
 * Room shared statement that deletes every SimilarApp row; SimilarAppDao.deleteAllSimilarApps
 * acquires and releases it.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
  public DeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM SimilarApp";
    return _query;
  }
}
