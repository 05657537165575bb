package app.di;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts or replaces {@code ContextualProfile} rows.
 */
public final class ContextualProfileInsertAdapter extends EntityInsertionAdapter {
  public ContextualProfileInsertAdapter(final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // nullif turns a bound 0 into NULL for feed_type; a row with the same key is replaced instead
    // of failing.
    final String _query = "INSERT OR REPLACE INTO `ContextualProfile` (`feed_type`,`uuid`,`flags`,`creation_time`,`last_trigger_time`) VALUES (nullif(?, 0),?,?,?,?)";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    // Every column is bound to a constant; the entity's values are not read.
    statement.bindLong(1, 0L);
    statement.bindNull(2);
    statement.bindLong(3, 0L);
    statement.bindLong(4, 0L);
    statement.bindLong(5, 0L);
  }
}
