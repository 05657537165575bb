package app.di

import kotlinx.coroutines.CoroutineScope

/**
 * The search page's list for an empty query, built off the main thread (the provider runs it with
 * Dispatchers.Default): the results header, then the suggested apps and shortcuts that
 * [buildShortcutListImpl] picks.
 */
class DefaultItemsLoader(
    private val provider: SearchSuggestionsProvider
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        // Every row buildShortcutListImpl adds is a list row (the header and SuggestionRows)
        @Suppress("UNCHECKED_CAST")
        return buildShortcutListImpl(provider) as List<ListItem>
    }
}
