package app.di

import dralalio.launcher.R

/**
 * Builds, on first use, the headline row that stands above the web search suggestions of the
 * search page (the provider's webHeaderLazy): the title only, no subtitle.
 */
class WebSuggestionsHeaderFactory(
    private val provider: SearchSuggestionsProvider
) : () -> InfoSettingsItem {

    // 28: the subtitle resource and the title text take their defaults (the title from its resource)
    override fun invoke(): InfoSettingsItem =
        InfoSettingsItem(provider.context, R.string.web_search_suggestions, 0, null, 28)
}
