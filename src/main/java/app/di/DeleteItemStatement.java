/*
 * Holds SQL deleting Feed rows that match both bound arguments, id first then type;
 * FeedDao.deleteItem binds them in that order and runs it inside a transaction.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the feed rows matching {@code (id, type)}.
 */
public final class DeleteItemStatement extends SharedSQLiteStatement {
  public DeleteItemStatement(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "\n"
            + "        DELETE FROM Feed\n"
            + "            WHERE id = (?)\n"
            + "                AND type = (?)\n"
            + "        ";
    return _query;
  }
}
