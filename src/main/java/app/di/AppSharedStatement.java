/*
 * A Room shared statement that deletes every App row; Room compiles the query once and reuses that
 * statement across calls.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears the App table.
 */
public final class AppSharedStatement extends SharedSQLiteStatement {

    public AppSharedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM App";
    }
}
