package app.di;

import androidx.room.SharedSQLiteStatement;

/**
 * Pooled statement that clears every row from the Notification table.
 */
public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(ShortcutDatabase shortcutDatabase) {
        super(shortcutDatabase);
    }

    @Override
    public String getSql() {
        return "DELETE FROM Notification";
    }
}
