/*
 * Fetches search autocompletion phrases from DuckDuckGo for the launcher's suggestion engine.
 * getSuggestions normalizes and URL-encodes the query, sends the request through the shared HTTP
 * client on the IO dispatcher, and decodes the JSON array into phrase strings. A decoding failure
 * or an HttpException yields an empty list.
 */
package dralalio.launcher.search.web_suggestions

import android.net.Uri

import app.di.ApiClient2
import app.di.SuggestionEngine
import app.di.log
import app.di.normalize

import dralalio.launcher.R
import dralalio.launcher.util.HttpException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

import okhttp3.Request

class DuckDuckGoSuggestions(
    val httpClient: ApiClient2,
    val json: Json,
) : SuggestionEngine(
    1,
    R.string.pref_duckduckgo,
    R.drawable.ic_duck_duck_go,
    R.color.duckduckgo,
    "https://duckduckgo.com/?q=%s&ia=web",
    "https://duckduckgo.com/ac/?q=%s&kl=wt-wt",
) {
    override suspend fun getSuggestions(query: String): List<String> {
        val request = Request.Builder()
            .url(suggestUrl.format(Uri.encode(normalize(query).toString())))
            .build()

        try {
            return withContext(Dispatchers.IO) {
                httpClient.executeText(request, null) {
                    try {
                        // The body must be a JSON array of objects, and only each object's phrase
                        // is kept, in order.
                        json.decodeFromString(ListSerializer(DuckDuckGoSuggestionDto.`$serializer`.INSTANCE), it)
                            .map { it.phrase }
                    } catch (e: SerializationException) {
                        log(e, "Format of DuckDuckGo's suggestion API might have changed")
                        emptyList()
                    }
                }
            }
        } catch (e: HttpException) {
            // Only 400 and 404 are logged; other status codes return an empty list silently.
            if (e.statusCode == 400 || e.statusCode == 404) {
                log(e, "DuckDuckGo's suggestion API might have changed")
            }
        }

        return emptyList()
    }

    companion object
}
