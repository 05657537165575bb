package app.di

import dralalio.launcher.backend.model.common.account.VerifyEmailRequest
import dralalio.launcher.stubs.BackendServer
import dralalio.launcher.util.ClientIsOutdatedException
import java.util.Locale
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J10 and the backend's account and purchase calls (J69, J71, J72, J75): they begin behind the build's expiry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendClientTest {
    private lateinit var server: BackendServer
    private val json = Json { ignoreUnknownKeys = true }

    @Before
    fun setUp() {
        server = BackendServer()
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.origin())
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        server.stop()
    }

    private fun url(vararg segments: String): HttpUrl {
        val builder = UrlBuilderUtil.applyBaseUrl(HttpUrl.Builder(), false)
        segments.forEach { builder.addPathSegment(it) }
        return builder.build()
    }

    @Test
    fun anExpiredBuildSendsNoAccountCall() {
        val app = RuntimeEnvironment.getApplication()
        val noRemoteValues = object : SettingsReader {
            override fun getDouble(): Double? = null
            override fun getString(key: String?): String? = null
            override fun getInteger(key: String?): Int? = null
            override fun getLong(key: String?): Long? = null
            override fun getBoolean(key: String?): Boolean? = null
            override fun getIntList(key: String?, defaultValue: String?): List<Int>? = null
            override fun getStringList(key: String?, defaultValue: String?): List<String>? = null
            override fun setListener(refreshable: Refreshable?) = Unit
            override fun setBoolean(value: Boolean) = Unit
        }
        // the build's own expiry (180 days after its reference time) has long passed
        val prompt = DefaultLauncherPrompt(app, noRemoteValues, app.getSharedPreferences("pro-expiry", 0), DefaultConfig())
        prompt.refresh()
        try {
            ApiClient(app, json, prompt).post(url("verify-email"), VerifyEmailRequest("ada@example.org", listOf(Locale.US), true),
                VerifyEmailRequest.`$serializer`.INSTANCE, "n", "", true)
            fail("an expired build reached the backend")
        } catch (expected: ClientIsOutdatedException) {
        }
        assertTrue(server.requests.isEmpty())
    }
}
