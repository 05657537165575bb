/*
 * Fetches search suggestions for a query from Google's suggest endpoint and reads them out of the
 * XML reply. The query is normalized and URI-encoded into the suggest URL, the request runs on the
 * IO dispatcher, and each suggestion tag's data attribute becomes one result. Parse and HTTP
 * errors yield an empty list.
 */
package app.di

import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.util.HttpException
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class GoogleSuggestionProvider(private val apiClient: ApiClient2) : SuggestionEngine(0, R.string.pref_google, R.drawable.ic_google, R.color.google, searchUrl = "https://www.google.com/search?q=%s", suggestUrl = "https://suggestqueries.google.com/complete/search?output=toolbar&q=%s") {

    override suspend fun getSuggestions(query: String): List<String> {
        val request = Request.Builder().url(suggestUrl.format(Uri.encode(normalize(query).toString()))).build()
        try {
            return withContext(Dispatchers.IO) {
                apiClient.executeText(request, null) {
                    try {
                        val parser = XmlPullParserFactory.newInstance().newPullParser()
                        parser.setInput(StringReader(it))

                        val results = ArrayList<String>()
                        // Yields parser events until END_DOCUMENT, whose takeIf gives null and
                        // ends the sequence.
                        for (eventType in generateSequence {
                            parser.next().takeIf { it != XmlPullParser.END_DOCUMENT }
                        }) {
                            if (eventType == XmlPullParser.START_TAG && parser.name == "suggestion") {
                                // A suggestion tag without a data attribute aborts the whole
                                // parse, so the catch below returns an empty list instead of
                                // partial results.
                                parser.getAttributeValue(null, "data")?.let { results.add(it) } ?: throw XmlPullParserException("Custom exception: unexpected format")
                            }
                        }
                        results
                    } catch (e: XmlPullParserException) {
                        log(e, "Format of Google's suggestion API might have changed")
                        emptyList()
                    }
                }
            }
        } catch (e: HttpException) {
            // Only 400 and 404 are logged; every other status also returns an empty list,
            // unlogged.
            return if (e.statusCode == 400 || e.statusCode == 404) {
                log(e, "Google's suggestion API might have changed")
                emptyList()
            } else {
                emptyList()
            }
        }
    }

    companion object
}
