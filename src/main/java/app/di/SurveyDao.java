package app.di;

/**
 * Access to the Survey table (Database.getSaveSurvey()); SurveyDaoImpl is its Room
 * implementation. Its members come with the callers that use them.
 */
public interface SurveyDao {
}
