package app.di

/**
 * Access to the Survey table (Database.getSaveSurvey()); SurveyDaoImpl is its Room
 * implementation. Its members come with the callers that use them.
 */
interface SurveyDao {

    /** Stores a survey answer; an answer with the same question type and time replaces the stored one. */
    suspend fun insertSurvey(surveyEntity: SurveyEntity)

    /** Deletes the survey answers stamped before the given time (milliseconds). */
    fun deleteOlderThan(timestamp: Long)

    /** 1 when an answer of question type 2 is stored, else 0. */
    suspend fun hasTypeTwoSurvey(): Int

    /** The survey answers stamped in [from, to] (SurveyEntity rows; the usage report's survey results). */
    fun getSurveysBetween(from: Long, to: Long): java.util.ArrayList<*>

    /** Deletes the answers of question type 2 (ClearSurveysWork), so that [hasTypeTwoSurvey] is 0 again. */
    suspend fun clearSurveys()

    /** Deletes every stored answer (MessageInsertJob's, before it stores the phone overuse answer). */
    suspend fun deleteAll()
}
