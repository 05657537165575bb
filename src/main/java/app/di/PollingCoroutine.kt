package app.di

import kotlinx.coroutines.withTimeout

suspend fun SearchSuggestionsProvider.startPolling() {
    withTimeout(60_000L) {
        permissions.refreshPermissions()
        updateSuggestions()
    }
}

// Waits until the backend answers again (pings it, retrying after a pause)
private suspend fun ApiClient2.refreshPermissions() = retryAfterDelay()
