/*
 * Room insertion adapter for Survey rows: createQuery gives the insert SQL, and bind fills its six
 * placeholders from a SurveyEntity in column order.
 */
package app.di;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SurveyInsertAdapter extends EntityInsertionAdapter {
    public SurveyInsertAdapter(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // app.di.InsertAdapter
    public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and replaced
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `Survey` (`question_type`,`question_reference`,`answer`,`timestamp`,`time_zone_offset`,`flags`) VALUES (?,?,?,?,?,?)";
    }

    @Override // app.di.InsertAdapter
    public void bind(SupportSQLiteStatement statement, Object item) {
        SurveyEntity surveyEntity = (SurveyEntity) item;
        // SurveyEntity's fields by these columns: id = question type, name = question reference,
        // position = answer, timeoutMillis = timestamp, priority = zone offset, level = flags.
        statement.bindLong(1, surveyEntity.id);
        String questionReference = surveyEntity.name;
        // A null reference is written as SQL NULL, while every other column is bound as a long.
        if (questionReference == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, questionReference);
        }
        statement.bindLong(3, surveyEntity.position);
        statement.bindLong(4, surveyEntity.timeoutMillis);
        statement.bindLong(5, surveyEntity.priority);
        statement.bindLong(6, surveyEntity.level);
    }
}
