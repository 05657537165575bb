/*
 * Decodes a successful takeout response body with the app's shared JSON format.
 */
package app.di

import dralalio.launcher.backend.model.common.TakeoutRequestOkResponse

object TakeoutOkResponseParser : (String) -> TakeoutRequestOkResponse {
    override fun invoke(body: String): TakeoutRequestOkResponse =
        AppJson.format.decodeFromString(TakeoutRequestOkResponse.serializer(), body)
}
