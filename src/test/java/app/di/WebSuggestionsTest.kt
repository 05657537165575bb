/*
 * Runs the web-suggestion code against a local SearchServer, whose origin is published through a
 * system property for the test's duration, and counts the requests it receives. SettingsStore
 * reads the engine id from a cleared preferences file and the disabled list from FakeRemoteConfig.
 * The tests expect no request when no engine, a disabled engine or an unknown id is chosen, when
 * the client is outdated, or from DummySearchEngine.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestions
import dralalio.launcher.stubs.SearchServer
import dralalio.launcher.util.ClientIsOutdatedException
import dralalio.launcher.util.HttpException
import dralalio.launcher.util.ServerUnreachableException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J39: web suggestions from Google / DuckDuckGo (local replacement server) or off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebSuggestionsTest {
    private lateinit var server: SearchServer
    private lateinit var prefs: SharedPreferences
    private val remoteConfig = FakeRemoteConfig()


    private fun apiClient() = ApiClient(RuntimeEnvironment.getApplication(), Json, ExpiredBuild)

    @Before
    fun setUp() {
        server = SearchServer()
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.origin())
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("search-test", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        server.stop()
    }

    private fun store() = SettingsStore(prefs, apiClient(), Json, remoteConfig)

    private fun chooseEngine(id: Int) {
        prefs.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", id).commit()
    }

    @Test
    fun offOrDisabledEngineAsksNoServer() = runBlocking {
        val store = store()
        assertTrue(store.getSuggestions("cats").isEmpty())

        chooseEngine(1)
        // refresh is called so the store takes up this disabled list from FakeRemoteConfig.
        remoteConfig.disabled = listOf(1)
        store.refresh()
        assertTrue(store.getSuggestions("cats").isEmpty())
        // Neither the call with no engine nor the call with the disabled engine reached the
        // server.
        assertTrue(server.requests.isEmpty())

        chooseEngine(7)
        // An id that no engine has leaves currentEngine null, which the test expects to give an
        // empty list.
        assertEquals(null, store.currentEngine)
        assertTrue(store.getSuggestions("cats").isEmpty())
    }

    @Test
    fun expiredBuildSendsNothing() = runBlocking {
        // the build's own expiry rule: past its expiration length the client is outdated
        val prompt = DefaultLauncherPrompt(RuntimeEnvironment.getApplication(), remoteConfig, prefs, DefaultConfig())
        prompt.refresh()
        assertTrue(prompt.isOutdated)
        try {
            // The outdated prompt goes into ApiClient, which is expected to throw before any
            // request is sent.
            DuckDuckGoSuggestions(ApiClient(RuntimeEnvironment.getApplication(), Json, prompt), Json).getSuggestions("cats")
            fail("an outdated client must refuse the call")
        } catch (expected: ClientIsOutdatedException) {
        }
        assertTrue(server.requests.isEmpty())
    }

    @Test(expected = UnsupportedOperationException::class)
    fun dummyEngineHasNoSuggestions() {
        // runBlocking rethrows the engine's exception, which the @Test annotation expects.
        runBlocking { DummySearchEngine().getSuggestions("cats") }
    }

    /**
     * Only getIntList with the disabled-engines key answers anything: the mutable disabled list,
     * null by default. Every other getter returns null and the setters do nothing.
     */
    class FakeRemoteConfig : SettingsReader {
        var disabled: List<Int>? = null
        override fun getDouble(): Double? = null
        override fun getString(key: String?): String? = null
        override fun getInteger(key: String?): Int? = null
        override fun getLong(key: String?): Long? = null
        override fun getBoolean(key: String?): Boolean? = null
        override fun getIntList(key: String?, defaultValue: String?): List<Int>? =
            if (key == "disabled_web_search_suggestion_engines") disabled else null
        override fun getStringList(key: String?, defaultValue: String?): List<String>? = null
        override fun setListener(refreshable: Refreshable?) = Unit
        override fun setBoolean(value: Boolean) = Unit
    }
}
