/*
 * Tracks the selected web suggestion engine and the list of disabled engine ids, and turns a typed
 * query into suggestion entries that carry search URLs. The engine is built from a stored
 * preference at construction and rebuilt whenever that key changes, while the disabled list is
 * reloaded each time settings call refresh. getSuggestions reads both fields and returns nothing
 * when no engine applies.
 */
package app.di

import android.content.SharedPreferences
import android.net.Uri
import dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestions
import kotlinx.serialization.json.Json

class SettingsStore(
    val prefs: SharedPreferences,
    val suggestionsSource: ApiClient2,
    val networkClient: Json,
    val settings: SettingsReader
) : SharedPreferences.OnSharedPreferenceChangeListener, Refreshable {
    var currentEngine: SuggestionEngine? = null
    var disabledEngines: List<Int> = listOf()

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
        currentEngine = createEngine(prefs.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1))
        settings.setListener(this)
        disabledEngines = settings.getIntList("disabled_web_search_suggestion_engines", null) ?: listOf()
    }

    /**
     * True only when an engine exists and its id is neither null nor -1.
     */
    val hasSelectedEngine: Boolean
        get() =
            currentEngine?.id.let { it != null && it != -1 }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Other keys are ignored. An unknown stored value makes createEngine return null, so
        // getSuggestions then returns an empty list.
        when (key) {
            "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE" -> {
                currentEngine = createEngine(
                    this.prefs.getInt(
                        "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE",
                        -1
                    )
                )
            }
        }
    }

    /** A remote flag of the settings this store reads (null when the remote settings lack it). */
    fun getFlag(key: String): Boolean? = settings.getBoolean(key)

    /**
     * A missing list becomes empty, which leaves every engine enabled.
     */
    override fun refresh() {
        disabledEngines = settings.getIntList("disabled_web_search_suggestion_engines", null) ?: listOf()
    }

    // -1 selects the engine that offers no suggestions
    fun createEngine(v: Int): SuggestionEngine? = when (v) {
        -1 -> DummySearchEngine()
        0 -> GoogleSuggestionProvider(suggestionsSource)
        1 -> DuckDuckGoSuggestions(suggestionsSource, networkClient)
        else -> null
    }

    suspend fun getSuggestions(query: String): List<RemoteEntry> {
        val e = currentEngine ?: return listOf()
        if (!hasSelectedEngine || e.id in disabledEngines)
            return listOf()

        // entry for the typed query itself, used to drop an identical suggestion
        val selected = currentEngine
        // Builds an entry for the typed query with the same URL format as the suggestions, so its
        // query text can be compared against them.
        val plainSearch = if (selected != null && hasSelectedEngine)
            RemoteEntry(query, String.format(selected.urlFormat, Uri.encode(normalize(query).toString())))
        else
            null

        return e.getSuggestions(query)
            .asSequence()
            .filter { plainSearch == null || it.lowercase() != plainSearch.query.lowercase() }
            .constrainOnce()
            .map { RemoteEntry(it, String.format(e.urlFormat, Uri.encode(normalize(it).toString()))) }
            .toList()
    }

    object LowerCaseMapper : (String) -> String {
        override fun invoke(p1: String) = p1.lowercase()
    }
}
