/*
 * Supplies Room's reusable compiled statement that deletes Survey rows whose timestamp is strictly
 * less than the value bound at index 1.
 */
package app.di;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderSurveysStatement extends SharedSQLiteStatement {
    public DeleteOlderSurveysStatement(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // app.di.SharedStatement
    public String createQuery() {
        return "DELETE FROM Survey WHERE timestamp < (?)";
    }
}
