package app.di

/**
 * A home screen page that searches as the user types in the toolbar's search field (the search
 * suggestions page): the search bar hands each edit of the text to the current page when it is one.
 */
interface SuggestionItem {
    /** The search field's text changed to [newQuery]. */
    fun updateQuery(newQuery: String)
}
