/*
 * Replaces the stored survey record with one built from a chat id and unread count, then starts
 * the survey loader in the repository's scope.
 */
package app.di

import android.database.SQLException
import app.di.DialogHost2 as YearInReviewRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class MessageInsertJob(
    private val chatId: Long,
    private val unreadCount: Int?,
    private val scope: YearInReviewRepository,
) {
    /** The form SelectionAction makes it in (the continuation is the decompiled call's: null, a fresh start). */
    constructor(chatId: Long, unreadCount: Int?, scope: YearInReviewRepository, completion: Continuation<*>?) : this(chatId, unreadCount, scope)

    suspend fun run() {
        val item = SurveyEntity(
            id = 1,
            messageId = chatId.toString(),
            messageCount = unreadCount,
            surveyRep = System.currentTimeMillis(),
            createdAt = scope.dispatcher.currentTime(),
            isReuploaded = 0
        )
        val dao = scope.database.surveyDao()
        // Deleting first leaves the table with a single row of id 1; an SQLException is only
        // logged, so the loader still starts.
        try {
            dao.deleteAll()
            dao.insert(item)
        } catch (e: SQLException) {
            DatabaseLog.logError(e)
        }

        // The loader runs in its own coroutine; run returns without waiting for it.
        scope.scope.launch {
            OveruseSurveyLoader(scope).run()
        }
    }
}
