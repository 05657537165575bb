package app.di

import android.content.Context
import dralalio.launcher.R

/*
 * The contact search's rows of the search page, built on first use (the provider's sectionHeaderLazy,
 * resultsFooterLazy and emptyStateLazy), and its photo loader.
 */

/** The headline row above the contacts that match the query: the title only, no subtitle. */
class SectionHeaderFactory(
    private val provider: SearchSuggestionsProvider
) : () -> InfoSettingsItem {

    // 28: the subtitle resource and the title text take their defaults (the title from its resource)
    override fun invoke(): InfoSettingsItem =
        InfoSettingsItem(provider.context, R.string.contact_search_title, 0, null, 28)
}

/**
 * The row below the contact results while the contacts can't be read: a tap asks for the contacts
 * permission (with the provider's permission service) and then loads the page again.
 */
class ResultsFooterFactory(
    private val provider: SearchSuggestionsProvider
) : () -> ContactsPermissionAction {

    override fun invoke(): ContactsPermissionAction =
        ContactsPermissionAction(provider.context, provider.entityCache, provider.getScope(), provider.searchSettings) {
            provider.launchUpdate()
        }
}

/** The row in place of the contact results when no contact matches the query. */
class SearchEmptyStateFactory(
    private val provider: SearchSuggestionsProvider
) : () -> InfoSettingsItem {

    // 28: the subtitle resource and the title text take their defaults (the title from its resource)
    override fun invoke(): InfoSettingsItem =
        InfoSettingsItem(provider.context, R.string.contact_search_no_results, 0, null, 28)
}

/**
 * The contact results' photo loader: the provider builds it with the services it draws with (the
 * icon service and the icon font service); nothing in the first commit asks it for a photo yet.
 */
class EntityIconLoader(
    @JvmField val context: Context,
    @JvmField val iconService: CacheStore4,
    @JvmField val fontService: ClockSource2,
)
