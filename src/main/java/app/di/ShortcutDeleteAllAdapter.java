/*
 * A Room shared statement that empties the Shortcut table with no WHERE clause; Room compiles it
 * once and reuses it.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears the Shortcut table (ShortcutDaoImpl.deleteAll).
 */
public final class ShortcutDeleteAllAdapter extends SharedSQLiteStatement {

    public ShortcutDeleteAllAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Shortcut";
    }
}
