package app

import app.di.SearchSuggestionsProvider

/**
 * The home screen's search as HomePresenter.openHiddenApps resets it: the typed query lives in the
 * search page (SearchSuggestionsProvider) while it is the presenter's current state.
 */
class HomeSearch(private val launcher: Lazy<HomePresenter>) {
    /** Clears the query of the open search page, and the search field with it; no search open, nothing to clear. */
    fun reset() {
        val search = launcher.value.state as? SearchSuggestionsProvider ?: return
        search.clearQuery()
    }
}
