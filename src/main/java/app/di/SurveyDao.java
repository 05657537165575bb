package app.di;

/**
 * Access to the Survey table (Database.getSaveSurvey()); SurveyDaoImpl is its Room
 * implementation. Its members come with the callers that use them.
 */
public interface SurveyDao {

    /** Deletes the survey answers stamped before the given time (milliseconds). */
    void deleteOlderThan(long timestamp);

    /** The survey answers stamped in [from, to] (SurveyEntity rows; the usage report's survey results). */
    java.util.ArrayList getSurveysBetween(long from, long to);
}
