/*
 * Supplies Room with a reusable statement that deletes Notification rows whose post_time is
 * strictly below one bound cutoff.
 */
package app.di;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeletePostedBeforeStatement extends SharedSQLiteStatement {
    public DeletePostedBeforeStatement(RoomDatabase shortcutDatabase) {
        super(shortcutDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Notification WHERE post_time < (?)";
    }
}
