package app.di

import kotlinx.coroutines.withTimeout

suspend fun SearchSuggestionsProvider.startPolling() {
    withTimeout(60_000L) {
        permissions.refreshPermissions()
        updateSuggestions()
    }
}
