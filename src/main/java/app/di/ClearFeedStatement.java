package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * FeedDao.clearAll's statement: deletes every row of the Feed table.
 */
public final class ClearFeedStatement extends SharedSQLiteStatement {
    public ClearFeedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Feed";
    }
}
