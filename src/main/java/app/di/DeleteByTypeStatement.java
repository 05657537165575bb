/*
 * Supplies Room's reusable compiled statement that deletes every Survey row whose question_type
 * equals the one value bound at index 1.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByTypeStatement extends SharedSQLiteStatement {
    public DeleteByTypeStatement(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // app.di.SharedStatement
    public String createQuery() {
        return "DELETE FROM Survey WHERE question_type = (?)";
    }
}
