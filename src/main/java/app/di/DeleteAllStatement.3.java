package app.di;

/**
 * Pooled statement that clears every row from the Notification table.
 */
public final class DeleteAllStatement extends StatementPool {
    public DeleteAllStatement(ShortcutDatabase shortcutDatabase) {
        super(shortcutDatabase);
    }

    @Override
    public String getSql() {
        return "DELETE FROM Notification";
    }
}
