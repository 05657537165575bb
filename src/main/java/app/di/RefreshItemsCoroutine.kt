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
