/*
 * Turns a takeout error body into a thrown exception that carries the decoded response.
 */
package app.di

import app.di.UsageAnalyticsController.TakeoutRequestFailedException
import dralalio.launcher.backend.model.common.TakeoutRequestErrorResponse

object TakeoutErrorResponseParser : (String) -> Nothing {
    /**
     * Never returns normally; a failure to decode throws as well.
     */
    override fun invoke(body: String): Nothing {
        val response = AppJson.format.decodeFromString(TakeoutRequestErrorResponse.serializer(), body)
        throw TakeoutRequestFailedException(response)
    }
}
