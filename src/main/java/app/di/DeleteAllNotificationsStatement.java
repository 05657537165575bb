/*
 * Supplies Room with a reusable SQL statement that deletes every row of the Notification table and
 * binds no arguments.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllNotificationsStatement extends SharedSQLiteStatement {
    public DeleteAllNotificationsStatement(RoomDatabase shortcutDatabase) {
        super(shortcutDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Notification";
    }
}
