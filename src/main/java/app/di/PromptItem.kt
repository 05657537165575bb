package app.di

import android.view.View
import app.ItemInfo
import dralalio.launcher.R

/**
 * The search page's row in place of the web suggestions while they can't be had: the network
 * restricts background data (Data Saver on a metered network, ApiClient2.isMeteredRestricted) or
 * the suggestion server can't be reached. A tap opens the network settings while the network is
 * restricted (ApiClient2.openNetworkSettings, which nothing else opens), then waits, at most a
 * minute, until the server answers and asks for the suggestions again (startPolling, which DiscountRefreshLambda launches in the page's scope).
 */
class PromptItem(private val provider: SearchSuggestionsProvider) : ItemAction2(
    provider.context.getText(R.string.web_suggestions_unavailable),
    provider.context.getText(R.string.web_suggestions_unavailable_summary),
    R.drawable.ic_globe,
    context = provider.context,
    cache = provider.entityCache,
) {
    override fun launch(callback: ActionCallback, item: ItemInfo?, view: View?) {
        if (provider.permissions.isMeteredRestricted()) {
            provider.permissions.openNetworkSettings()
        }
        DiscountRefreshLambda(provider).invoke()
    }
}

/** Builds, on first use, the search page's prompt row (the provider's promptItemLazy). */
class PromptItemFactory(private val provider: SearchSuggestionsProvider) : () -> PromptItem {
    override fun invoke(): PromptItem = PromptItem(provider)
}
