package app.di

import android.net.Uri
import dralalio.launcher.R
import dralalio.launcher.util.HttpException
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class GoogleSuggestionProvider(private val apiClient: ApiClient2) : SearchEngine(0, R.string.pref_google, R.drawable.ic_google, R.color.google, searchUrl = "https://www.google.com/search?q=%s", suggestUrl = "https://suggestqueries.google.com/complete/search?output=toolbar&q=%s") {

    override suspend fun getSuggestions(query: String): List<String> {
        val request = HttpRequest2.Builder().setUrl(suggestUrl.format(Uri.encode(StringMatcher.normalize(query).toString()))).build()
        try {
            return withContext(Dispatchers.IO) {
                apiClient.execute(request, null) {
                    try {
                        val parser = XmlPullParserFactory.newInstance().newPullParser()
                        parser.setInput(StringReader(it))

                        val results = ArrayList<String>()
                        for (eventType in generateSequence {
                            parser.next().takeIf { it != XmlPullParser.END_DOCUMENT }
                        }) {
                            if (eventType == XmlPullParser.START_TAG && parser.name == "suggestion") {
                                parser.getAttributeValue(null, "data")?.let { results.add(it) } ?: throw XmlPullParserException("Custom exception: unexpected format")
                            }
                        }
                        results
                    } catch (e: XmlPullParserException) {
                        logError(e, "Format of Google's suggestion API might have changed")
                        emptyList()
                    }
                }
            }
        } catch (e: HttpException) {
            return if (e.statusCode == 400 || e.statusCode == 404) {
                logError(e, "Google's suggestion API might have changed")
                emptyList()
            } else {
                emptyList()
            }
        }
    }

    companion object
}
