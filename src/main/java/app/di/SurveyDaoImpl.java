/*
 * Implements Room data access for the Survey table: insert, deletes by age or of everything, an
 * existence check and a time-range read. Suspending methods hand a Callable to
 * CoroutinesRoom.execute with a Kotlin continuation, while blocking ones first assert they are not
 * inside a suspending transaction. Pooled queries and shared statements are released in finally
 * blocks so Room can reuse them.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SurveyDaoImpl implements SurveyDao {
    public final RoomDatabase database;
    public final SurveyInsertAdapter insertAdapter;
    public final DeleteByTypeStatement deleteByTypeStatement;
    public final DeleteOlderSurveysStatement deleteOlderStatement;

    public SurveyDaoImpl(RoomDatabase appDatabase) {
        super();
        this.database = appDatabase;
        this.insertAdapter = new SurveyInsertAdapter(appDatabase);
        this.deleteByTypeStatement = new DeleteByTypeStatement(appDatabase);
        this.deleteOlderStatement = new DeleteOlderSurveysStatement(appDatabase);
    }

    @Override
    public Object insertSurvey(final SurveyEntity surveyEntity, Continuation<? super Unit> callback) {
        // true asks Room to run the Callable in a transaction; the Callable also opens its own,
        // and endTransaction in finally rolls back unless setTransactionSuccessful was reached.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() {
                SurveyDaoImpl.this.database.beginTransaction();
                try {
                    SurveyDaoImpl.this.insertAdapter.insert(surveyEntity);
                    SurveyDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SurveyDaoImpl.this.database.endTransaction();
                }
            }
        }, callback);
    }

    @Override
    public void deleteOlderThan(long timestamp) {
        // Keeps this blocking delete from running inside a coroutine transaction on this thread.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteOlderStatement.acquire();
        // Rows strictly below the argument go: with 1000, a row at 999 is deleted and one at 1000
        // is kept.
        statement.bindLong(1, timestamp);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released only after the transaction ends, so the shared statement can be handed to
            // the next caller.
            this.deleteOlderStatement.release(statement);
        }
    }

    @Override
    public Object hasTypeTwoSurvey(Continuation<? super Integer> callback) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT EXISTS(\n                SELECT 1\n                FROM Survey\n                WHERE question_type = 2\n        )\n        ", 0);
        // false means no surrounding transaction; the CancellationSignal lets coroutine
        // cancellation abort the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() {
                RoomDatabase appDatabase = SurveyDaoImpl.this.database;
                RoomSQLiteQuery sqlQuery = query;
                Cursor cursor = appDatabase.query(sqlQuery, null);
                try {
                    // EXISTS yields 1 or 0, and an empty cursor also maps to 0.
                    if (cursor.moveToFirst()) {
                        return Integer.valueOf(cursor.getInt(0));
                    }
                    return 0;
                } finally {
                    cursor.close();
                    sqlQuery.release();
                }
            }
        }, callback);
    }

    @Override
    public ArrayList getSurveysBetween(long from, long to) {
        // BETWEEN includes both ends: from 100 to 200 returns rows at 100 and at 200, while from
        // greater than to returns nothing.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Survey WHERE timestamp BETWEEN (?) AND (?)", 2);
        query.bindLong(1, from);
        query.bindLong(2, to);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query, null);
        try {
            // Column indexes are resolved once by name, throwing if a column is missing, rather
            // than per row.
            int questionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question_type");
            int questionReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question_reference");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int timeZoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_zone_offset");
            int flagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flags");
            ArrayList surveys = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int questionType = cursor.getInt(questionTypeIndex);
                // question_reference is the only column checked for NULL, which stays null in the
                // entity.
                String questionReference = cursor.isNull(questionReferenceIndex) ? null : cursor.getString(questionReferenceIndex);
                surveys.add(new SurveyEntity(questionType, questionReference, cursor.getInt(answerIndex), cursor.getLong(timestampIndex), cursor.getInt(timeZoneOffsetIndex), cursor.getInt(flagsIndex)));
            }
            return surveys;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object clearSurveys(Continuation callback) {
        // Delegates the work to ClearSurveysWork, run with the transaction flag set.
        return CoroutinesRoom.execute(this.database, true, new ClearSurveysWork(this), callback);
    }

    @Override
    public Object deleteAll(Continuation callback) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // Runs raw SQL on the writable database, bypassing the shared statements, and removes
            // every Survey row.
            this.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Survey");
            return Unit.INSTANCE;
        }, callback);
    }
}
