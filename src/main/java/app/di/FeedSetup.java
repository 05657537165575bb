package app.di;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The Feed table's delete adapter by primary key (id, type, item_index), as Room builds one in the
 * DAO's constructor; FeedDao creates it without keeping it (none of its calls delete single rows).
 */
public final class FeedSetup extends EntityDeletionOrUpdateAdapter<FeedItem> {
    public FeedSetup(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Feed` WHERE `id` = ? AND `type` = ? AND `item_index` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FeedItem item) {
        statement.bindLong(1, item.type);
        statement.bindLong(2, item.group);
        statement.bindLong(3, item.index);
    }
}
