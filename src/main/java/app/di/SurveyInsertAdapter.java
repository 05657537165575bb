package app.di;

/**
 * Because of OR REPLACE, a row that conflicts with a unique key overwrites the stored row instead
 * of failing.
 */
public final class SurveyInsertAdapter extends InsertAdapter {
    public SurveyInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase, 1);
    }

    @Override // app.di.InsertAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Survey` (`question_type`,`question_reference`,`answer`,`timestamp`,`time_zone_offset`,`flags`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Parameter positions 1 to 6 must follow the column order in createQuery.
     */
    @Override // app.di.InsertAdapter
    public void bind(SqlStatement statement, Object item) {
        SurveyEntity surveyEntity = (SurveyEntity) item;
        statement.bindLong(1, surveyEntity.questionType);
        String questionReference = surveyEntity.questionReference;
        // A null reference is bound as SQL NULL rather than passed to bindString.
        if (questionReference == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(questionReference, 2);
        }
        statement.bindLong(3, surveyEntity.answer);
        statement.bindLong(4, surveyEntity.timestamp);
        statement.bindLong(5, surveyEntity.timeZoneOffset);
        statement.bindLong(6, surveyEntity.flags);
    }
}
