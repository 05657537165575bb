package app.di;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * The work of SurveyDaoImpl.clearSurveys: deletes the answers of question type 2 through the DAO's
 * shared DeleteByTypeStatement (the DAO's one statement that no other method uses; question type 2
 * is the one hasTypeTwoSurvey asks about), in a transaction, releasing the statement afterwards.
 */
public final class ClearSurveysWork implements Callable<Unit> {
    /** The question type whose answers are cleared. */
    private static final int QUESTION_TYPE = 2;

    private final SurveyDaoImpl dao;

    public ClearSurveysWork(SurveyDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.deleteByTypeStatement.acquire();
        statement.bindLong(1, QUESTION_TYPE);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteByTypeStatement.release(statement);
        }
    }
}
