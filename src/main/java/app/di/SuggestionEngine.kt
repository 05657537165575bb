package app.di

/**
 * A web search engine that can be picked for search suggestions: its id (the value stored in
 * WEB_SEARCH_SUGGESTIONS_ENGINE), name, icon and colour, the URL that searches it (%s: the query)
 * and the URL its suggestions come from.
 */
abstract class SuggestionEngine(
    val id: Int,
    val nameRes: Int,
    val iconRes: Int,
    val colorRes: Int,
    val searchUrl: String,
    val suggestUrl: String,
) {
    /** The search URL to format with the encoded query. */
    val urlFormat: String
        get() = searchUrl

    abstract suspend fun getSuggestions(query: String): List<String>
}
