package app.di

import kotlinx.coroutines.Dispatchers

import dralalio.launcher.util.ServerConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class RefreshItemsCoroutine(
    private val provider: SearchSuggestionsProvider,
    private val query: String,
    private val debounceKey: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        provider.debounceSuggest(query, debounceKey)
        val newSuggestions = mutableListOf<ListItem>()
        withContext(Dispatchers.Default) {
            try {
                val searchItems = provider.searchEngine.loadItems(query)
                // Only the first four results become suggestions
                searchItems.take(4).forEach { searchItem ->
                    val suggestion = OpenUrlItem(searchItem.title, searchItem.url, IdGenerator.nextId(), provider.appContext, provider.callbacks)
                    newSuggestions.add(suggestion)
                }
            } catch (e: ServerConnectionException) {
                newSuggestions.add(provider.errorItem)
            }
        }

        // Nothing is published once the scope has been cancelled
        if (!scope.isActive) return
        provider.suggestions.addAll(newSuggestions)
        provider.launchUpdate()
    }

}

// The provider's names for its own members: the web suggestions' debounce, the search engine's suggestions
// (SettingsStore.getSuggestions: the query text and its link), the page's context and icon cache that
// the link rows take (as the provider builds its own OpenUrlItem)
private suspend fun SearchSuggestionsProvider.debounceSuggest(searchText: String, previousSearchText: String) =
    awaitSuggestionDebounce(searchText, previousSearchText)

private suspend fun SettingsStore.loadItems(query: String): List<RemoteEntry> = getSuggestions(query)

private val RemoteEntry.title: String
    get() = query

private val SearchSuggestionsProvider.appContext: android.content.Context
    get() = context

private val SearchSuggestionsProvider.callbacks: CacheStore4
    get() = entityCache

// The row shown when the suggestion server can't be reached: the provider's prompt row, whose button
// retries (DiscountRefreshLambda: PollingCoroutine refreshes and asks again; doubt: no file names it)
private val SearchSuggestionsProvider.errorItem: ListItem
    get() = promptItemLazy.value
