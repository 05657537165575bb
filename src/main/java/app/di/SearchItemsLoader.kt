package app.di

import kotlinx.coroutines.CoroutineScope
import ninja.sesame.lib.bridge.v1.SearchResults
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The search page's rows for a typed query, built off the main thread (the provider runs it with
 * Dispatchers.Default): the coroutine body SearchResultsCollector (matching items, pinned items,
 * shortcut and quick-search results, then the initial suggestions), run in the caller's scope.
 */
class SearchItemsLoader(
    private val provider: SearchSuggestionsProvider,
    private val query: String,
    private val results: SearchResults?
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        // SearchResultsCollector is a compiled suspend lambda: it takes the scope and the
        // continuation, and returns its list or the suspension marker.
        @Suppress("UNCHECKED_CAST")
        return suspendCoroutineUninterceptedOrReturn<List<ListItem>> { continuation ->
            SearchResultsCollector(provider, query, results, null).invoke(scope, continuation)
        }
    }
}
