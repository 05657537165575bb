package app.di;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * FeedDao.insertItems' adapter: inserts FeedItem rows into the Feed table, replacing a row with the
 * same feed id, feed type and index.
 */
public final class FeedInsertAdapter extends EntityInsertionAdapter<FeedItem> {
    public FeedInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Feed` (`id`,`type`,`item_index`,`upload_timestamp`,`flags`,`item_id`,`item_type`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FeedItem item) {
        // FeedDao reads a row back as FeedItem(id, type, key, index, upload time, flags).
        statement.bindLong(1, item.type);
        statement.bindLong(2, item.group);
        statement.bindLong(3, item.index);
        statement.bindLong(4, item.uploadTimestamp);
        statement.bindLong(5, item.flags);
        statement.bindLong(6, item.infoId.subId);
        statement.bindLong(7, item.infoId.type);
    }
}
