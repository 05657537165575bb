/*
 * Runs the launcher's search page: it holds the typed query, builds the list shown for it and
 * keeps a list of web-suggestion items. updateQuery saves the previous query, refreshes the
 * suggestions through updateSuggestions and then calls the page base's launchUpdate. loadItems
 * builds the list off the main thread from the query, the latest bridge SearchResults kept by
 * onComplete, and the suggestions. A shared-preferences listener is registered in init and removed
 * in onDestroy, and it turns web suggestions on or off. clearQuery sets a one-shot flag that the
 * next getToolbarState consumes.
 */
package app.di

import kotlinx.coroutines.CoroutineScope

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.LruCache
import app.ItemInfo as SearchCandidate
import app.di.InfoSettingsItem as SectionHeader
import app.di.ListItem as ItemInfo
import app.di.AppLifecycle.OnboardingEvent as UiEvent
import app.di.OpenUrlItem as WebSearchItem
import app.di.RemoteEntry as WebSuggestion
import app.di.SearchMoreAppsItem as NotificationMatch
import app.di.SearchEmptyStateFactory as EmptyStateFactory
import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ninja.sesame.lib.bridge.v1.SearchResults
import ninja.sesame.lib.bridge.v1.SuggestOnComplete
import dralalio.launcher.usage.SettingsProvider
import java.util.Locale
import kotlin.math.abs

class SearchSuggestionsProvider(
    homeScreen: HomeScreen,
    appModuleComponent: AppModule.Dependencies,
    analytics: ClockSource2,
    scope: SettingsProvider,
    iconProvider: Serializer,
    deviceInfo: DeviceInfo,
    webSuggestionSettings: ModelApi,
    activityRouter: AnalyticsTracker2,
    eventHub: AppLifecycle,
    contactSettings: ContactSettings,
    searchEngine: SettingsStore,
    permissions: ApiClient2,
    cacheStore: CacheStore,
    entityCache: CacheStore4,
    launcherConfig: LauncherConfig,
    searchSettings: PermissionChecker,
    searchEngineCatalog: SearchEngineCatalog
) : RefreshableController(appModuleComponent, PageType.SEARCH, intArrayOf(9), parent = homeScreen), SuggestOnComplete, SuggestionItem, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Latest SearchResults accepted by onComplete, passed to SearchItemsLoader on every non-empty
     * load; null until the first callback arrives.
     */
    var lastResults: SearchResults? = null
    /**
     * One-shot flag: clearQuery sets it, and the next getToolbarState reads it and resets it.
     */
    var clearQueryPending = false
    /**
     * Web-suggestion coroutine started by updateSuggestions; each enabled run of updateSuggestions
     * cancels the previous one first.
     */
    var searchJob: Job? = null
    // Its getter would clash with the page base's getScope() (the page's coroutine scope)
    @get:JvmName("getSettingsProvider")
    val scope: SettingsProvider
    @JvmField
    val tokenizer: Serializer
    @JvmField
    val suggestionRepository: DeviceInfo
    val webSuggestionSettings: ModelApi
    val searchRequestBuilder: AnalyticsTracker2
    val eventHub: AppLifecycle
    val contactSettings: ContactSettings
    val searchEngine: SettingsStore
    val permissions: ApiClient2
    val cacheStore: CacheStore
    val entityCache: CacheStore4
    val searchSettings: PermissionChecker
    val queryParserFactory: SearchEngineCatalog
    val iconDrawable: IconDrawable
    @JvmField
    var query: String = ""
    /**
     * Query before the latest updateQuery, compared with query by delayIfSimilar; onLeave resets
     * both to empty.
     */
    var previousQuery = ""
    /**
     * Spacer that heads every non-empty result list; it is rebuilt when the top padding changes so
     * its height follows the layout spacing.
     */
    var resultsHeader: FixedHeightItem
    /**
     * Web items appended to non-empty results while suggestionsEnabled is true; updateSuggestions
     * fills and clears this list.
     */
    val suggestions = ArrayList<ItemInfo>()
    /**
     * Trimmed query from the last updateSuggestions run, so a repeat of the same trimmed text does
     * no work.
     */
    var lastSearchText = ""
    @JvmField
    var suggestionsEnabled: Boolean
    val webHeaderLazy: Lazy<SectionHeader>
    val sectionHeaderLazy: Lazy<Any>
    val resultsFooterLazy: Lazy<Any>
    val emptyStateLazy: Lazy<Any>
    /**
     * Starts from isMeteredRestricted; updateSuggestions rechecks it only while it is true, so
     * once it turns false it stays false.
     */
    var showSuggestionsPrompt: Boolean
    val promptItemLazy: Lazy<PromptItem>
    /**
     * Read once in init; the preference listener does not refresh it.
     */
    val tintAllAppsAndSearch: Boolean
    // How shortcut results show (icon, title, subtitle): no setting chooses it, so all three
    @JvmField
    val settings = SearchDisplaySettings(true, true, true)

    /** The page's coroutine scope (DiscountRefreshLambda's `scope()`: the page base's getScope()). */
    fun scope(): CoroutineScope = getScope()

    // Debounces web suggestion requests; waits longer while the length changed by at most one character
    suspend fun awaitSuggestionDebounce(searchText: String, previousSearchText: String) {
        // A 200 ms base wait, plus 400 ms more unless the length jumped by more than one or the
        // new length plus one is a multiple of 5. For example, "go" to "goo" waits 600 ms, "goo"
        // to "goog" waits 200 ms (4+1=5), and a paste waits 200 ms.
        delay(200L)
        val length = searchText.length
        if (!(abs(length - previousSearchText.length) > 1 || (length + 1) % 5 == 0)) {
            delay(400L)
        }
    }

    /**
     * A case-sensitive match. With requirePrefix the subtitle must start with the query, so the
     * index is 0; without it the index is the first position of the query anywhere in the
     * subtitle. Returns null when the query is absent.
     */
    fun findMatch(suggestion: SearchCandidate, query: String, requirePrefix: Boolean): SearchSuggestions? {
        if (!requirePrefix || suggestion.subtitle.startsWith(query, false)) {
            val index = suggestion.subtitle.indexOf(query)
            if (index != -1) {
                return SearchSuggestions(suggestion, index)
            }
        }
        return null
    }

    /**
     * Passes true in the fourth argument exactly once after clearQuery, and false on every later
     * call.
     */
    override fun getToolbarState(): ToolbarState {
        if (clearQueryPending) {
            clearQueryPending = false
            return ToolbarState(query, true, null, true, 4)
        }
        return ToolbarState(query, true, null, false, 4)
    }

    /**
     * An empty query yields DefaultItemsLoader's items. Otherwise the list is, in order: the
     * spacer header, the search results, an optional keyword-shortcut item, the web suggestions,
     * and a NotificationMatch item.
     */
    override suspend fun loadItems(): LoadResult {
        val searchText = query
        val items: List<ItemInfo>
        if (searchText.isEmpty()) {
            items = withContext(Dispatchers.Default, DefaultItemsLoader(this))
        } else {
            // Pauses before loading when the query changed by a single character, using the rule
            // in delayIfSimilar.
            delayIfSimilar(searchText, previousQuery)
            items = buildList {
                add(resultsHeader)
                val results = lastResults
                addAll(withContext(Dispatchers.Default, SearchItemsLoader(this@SearchSuggestionsProvider, searchText, results)))
                val catalog = queryParserFactory
                // A query like ".keyword rest" targets a search shortcut
                val normalized = searchText.trimStart().lowercase(Locale.ROOT)
                var parsed: SearchEngineCatalog.KeywordQuery? = null
                if (normalized.startsWith(".", false)) {
                    val separator = normalized.indexOfFirst { it.isWhitespace() }
                    if (separator != -1) {
                        parsed = SearchEngineCatalog.KeywordQuery(
                            normalized.substring(0, separator),
                            normalized.substring(separator + 1).trimEnd()
                        )
                    }
                }
                if (parsed != null) {
                    // Only the first engine whose keyPrefix equals the keyword is used; its
                    // urlFormat receives the URI-encoded query.
                    catalog.engines.value.firstOrNull { it.keyPrefix == parsed.keyword }?.let {
                        add(WebSearchItem(parsed.query, String.format(it.urlFormat, Uri.encode(parsed.query)), 412316860425L, context, entityCache))
                    }
                }
                if (suggestionsEnabled) {
                    addAll(suggestions)
                }
                // The NotificationMatch item is left out when the tokenizer splits the query into
                // exactly one part.
                if (!isFolderQuery()) {
                    add(NotificationMatch(context, this@SearchSuggestionsProvider))
                }
            }
        }
        return LoadResult(items, emptyList())
    }

    override fun onFabClick(fab: FloatingActionButton) {
        eventHub.bus().post(UiEvent.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT)
    }

    /**
     * The header is rebuilt before the base handles the change, so the new spacing is already in
     * place.
     */
    override fun onTopPaddingChanged() {
        resultsHeader = FixedHeightItem(layoutSpec.getSpacing())
        super.onTopPaddingChanged()
    }

    override fun getTint(): Boolean {
        return tintAllAppsAndSearch
    }

    override fun getDrawable(): Drawable {
        return iconDrawable
    }

    /**
     * Logs "search" only when a query was typed, then clears the query pair; the suggestions and
     * lastSearchText are kept.
     */
    override fun onLeave() {
        super.onLeave()
        if (!TextUtils.isEmpty(query)) {
            AnalyticsTracker2.logEvent(searchRequestBuilder, "search")
        }
        query = ""
        previousQuery = ""
    }

    fun isFolderQuery(): Boolean {
        return tokenizer.split(query, true).size == 1
    }

    override fun updateQuery(newQuery: String) {
        // previousQuery must be saved before the overwrite for delayIfSimilar, and the suggestions
        // are refreshed before launchUpdate so the next load sees them.
        previousQuery = query
        query = newQuery
        updateSuggestions()
        launchUpdate()
    }

    /** Clears the typed query (HomeSearch.reset); the search field takes the empty text with the next toolbar state. */
    fun clearQuery() {
        clearQueryPending = true
        updateQuery("")
    }

    fun updateSuggestions() {
        if (!suggestionsEnabled) {
            return
        }
        // Stops any earlier suggestion request before the query is handled again.
        searchJob?.cancel()
        val newSearchText = query.trim()
        val previousSearchText = lastSearchText
        lastSearchText = newSearchText
        if (newSearchText.isEmpty()) {
            suggestions.clear()
            return
        }
        val catalog = queryParserFactory
        // A query like ".keyword rest" targets a search shortcut
        val normalized = newSearchText.trimStart().lowercase(Locale.ROOT)
        var parsed: SearchEngineCatalog.KeywordQuery? = null
        if (normalized.startsWith(".", false)) {
            val separator = normalized.indexOfFirst { it.isWhitespace() }
            if (separator != -1) {
                parsed = SearchEngineCatalog.KeywordQuery(
                    normalized.substring(0, separator),
                    normalized.substring(separator + 1).trimEnd()
                )
            }
        }
        val shortcutQuery = if (parsed != null) {
            val shortcut = catalog.engines.value.firstOrNull { it.keyPrefix == parsed.keyword }
            if (shortcut != null) KeywordSearch(shortcut, parsed.query) else null
        } else {
            null
        }
        // A query that matches a shortcut engine shows only the shortcut item from loadItems, so
        // the web suggestions are dropped.
        if (shortcutQuery != null) {
            suggestions.clear()
            return
        }
        // For example, "cat" followed by "cat " trims to the same text and keeps the current
        // suggestions.
        if (newSearchText == previousSearchText) {
            return
        }
        val engine = searchEngine.currentEngine
        val keywordSuggestions = if (engine != null && searchEngine.hasSelectedEngine) {
            WebSuggestion(newSearchText, String.format(engine.urlFormat, Uri.encode(newSearchText.trim())))
        } else {
            null
        }
        // With no selected engine the method returns early and leaves the existing suggestions
        // untouched.
        if (keywordSuggestions == null) {
            return
        }
        // The header plus a direct web-search item for the whole trimmed query, built with the
        // current engine's URL format.
        val result = listOf(
            webHeaderLazy.value,
            WebSearchItem(keywordSuggestions.query, keywordSuggestions.url, 412316860424L, context, entityCache)
        )
        suggestions.clear()
        suggestions.addAll(result)
        if (showSuggestionsPrompt) {
            showSuggestionsPrompt = permissions.isMeteredRestricted()
        }
        // While the prompt shows, it is appended and no suggestion request is launched.
        if (showSuggestionsPrompt) {
            suggestions.add(promptItemLazy.value)
            return
        }
        // Runs on the page scope with both the new and previous trimmed text; the job is kept so
        // the next call can cancel it.
        searchJob = getScope().launch(block = RefreshItemsCoroutine(this, newSearchText, previousSearchText))
    }

    override fun onDestroy() {
        // Pairs with the registration in init so the preferences no longer call back into a
        // destroyed page.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onComplete(results: SearchResults) {
        // An incoming result is dropped only when its iter is higher than the stored one's and its
        // queryTerm differs; otherwise it replaces lastResults and triggers an update.
        if (lastResults != null) {
            if (lastResults!!.iter < results.iter && lastResults!!.queryTerm != results.queryTerm) {
                return
            }
        }
        lastResults = results
        launchUpdate()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the engine key recomputes suggestionsEnabled, with the same rule as init.
        if (key == "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE") {
            suggestionsEnabled = !cacheStore.isOutdated && searchEngine.hasSelectedEngine
        } else if (key == "dralalio.launcher.key.ENABLE_CONTACT_SEARCH") {
        }
    }

    init {
        this.scope = scope
        tokenizer = iconProvider
        suggestionRepository = deviceInfo
        this.webSuggestionSettings = webSuggestionSettings
        searchRequestBuilder = activityRouter
        this.eventHub = eventHub
        this.contactSettings = contactSettings
        this.searchEngine = searchEngine
        this.permissions = permissions
        this.cacheStore = cacheStore
        this.entityCache = entityCache
        this.searchSettings = searchSettings
        queryParserFactory = searchEngineCatalog
        // The listener is registered here and removed in onDestroy.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        iconDrawable = IconDrawable(context, R.drawable.ic_keyboard)
        resultsHeader = FixedHeightItem(layoutSpec.getSpacing())
        suggestionsEnabled = !cacheStore.isOutdated && searchEngine.hasSelectedEngine
        webHeaderLazy = lazy(LazyThreadSafetyMode.NONE, WebSuggestionsHeaderFactory(this))
        sectionHeaderLazy = lazy(LazyThreadSafetyMode.NONE, SectionHeaderFactory(this))
        resultsFooterLazy = lazy(LazyThreadSafetyMode.NONE, ResultsFooterFactory(this))
        LruCache<Any, Any>(40)
        EntityIconLoader(context, entityCache, analytics)
        emptyStateLazy = lazy(LazyThreadSafetyMode.NONE, EmptyStateFactory(this))
        // The initial prompt state; updateSuggestions may later clear it.
        showSuggestionsPrompt = permissions.isMeteredRestricted()
        promptItemLazy = lazy(LazyThreadSafetyMode.NONE, PromptItemFactory(this))
        tintAllAppsAndSearch = sharedPreferences.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", true)
    }

    /**
     * Sorts matches by ascending position, so earlier occurrences of the query come first;
     * findMatch only produces indices of 0 or more.
     */
    class SearchSuggestions(val item: SearchCandidate, val index: Int) : Comparable<SearchSuggestions> {
        override fun compareTo(other: SearchSuggestions): Int {
            return index - other.index
        }
    }

    companion object {
        // Waits a little when the query grew or shrank by a single character
        suspend fun delayIfSimilar(query: String, previousQuery: String) {
            val length = query.length
            val previousLength = previousQuery.length
            if (abs(length - previousLength) == 1 &&
                (length == previousLength - 1 || (length > 3 && (length and (length - 1)) == 0))
            ) {
                delay(500L)
            }
        }
    }
}
