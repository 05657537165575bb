package app.di

import dralalio.launcher.backend.model.common.CheckSkuRequest
import dralalio.launcher.backend.model.common.account.AuthenticationResponse
import dralalio.launcher.backend.model.common.account.EmailSignInRequest
import dralalio.launcher.backend.model.common.account.PlayPurchaseSignInRequest
import dralalio.launcher.backend.model.common.account.VerifyEmailRequest
import dralalio.launcher.backend.model.common.purchasing.ProLicenseType
import dralalio.launcher.backend.model.common.purchasing.PurchaseOffer
import dralalio.launcher.backend.model.common.purchasing.PurchaseRequest
import dralalio.launcher.backend.model.common.purchasing.PurchaseResponse
import dralalio.launcher.stubs.BackendServer
import dralalio.launcher.util.ClientIsOutdatedException
import dralalio.launcher.util.HttpException
import java.util.Base64
import java.util.Locale
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J75, J69, J71, J72, J10: the backend client's account and purchase calls against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendClientTest {
    private lateinit var server: BackendServer
    private val json = Json { ignoreUnknownKeys = true }

    private val client by lazy { ApiClient(RuntimeEnvironment.getApplication(), json, CurrentBuild) }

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

    private fun refusal(call: () -> Unit): HttpException {
        try {
            call()
        } catch (e: HttpException) {
            return e
        }
        fail("the backend accepted the call")
        throw AssertionError()
    }

    private fun signIn(email: String): String {
        client.post(url("verify-email"), VerifyEmailRequest(email, listOf(Locale.US), true),
            VerifyEmailRequest.`$serializer`.INSTANCE, "nonce-1", "", true)
        val sent = server.last("/verify-email")
        assertEquals("{\"email\":\"$email\",\"langs\":[\"en-US\"]}", sent.body)
        assertTrue(sent.headers.containsKey("X-Niagara-APIToken"))
        val answer = client.postAndDecode(url("sign-in", "email"),
            EmailSignInRequest(email, server.codeFor(email), "Robo phone", "DE"),
            EmailSignInRequest.`$serializer`.INSTANCE, AuthenticationResponse.`$serializer`.INSTANCE, "nonce-2", "", true)
        return (answer as AuthenticationResponse).authToken
    }

    private fun HttpException.reason() = (body as dralalio.launcher.backend.model.common.ErrorResponse).reason

    private fun sessionOf(token: String): String {
        val payload = String(Base64.getUrlDecoder().decode(token.split('.')[1]))
        return json.parseToJsonElement(payload).jsonObject["sid"]!!.jsonPrimitive.content
    }

    @Test
    fun emailSignInExchangesTheMailedCodeForASessionToken() {
        val token = signIn("ada@example.org")
        assertEquals("{\"email\":\"ada@example.org\",\"code\":\"${server.codeFor("ada@example.org")}\",\"dn\":\"Robo phone\",\"cc\":\"DE\"}",
            server.last("/sign-in/email").body)
        assertEquals("ada@example.org", server.last("/sign-in/email").body.let { json.parseToJsonElement(it).jsonObject["email"]!!.jsonPrimitive.content })
        assertTrue(sessionOf(token).isNotEmpty())
    }

    @Test
    fun wrongCodeBadAddressAndUnknownSessionAreRefused() {
        client.post(url("verify-email"), VerifyEmailRequest("bob@example.org", listOf(Locale.GERMANY), false),
            VerifyEmailRequest.`$serializer`.INSTANCE, "n", "", false)
        assertTrue(server.last("/verify-email").body.endsWith("\"aac\":false}"))
        val wrong = refusal {
            client.postAndDecode(url("sign-in", "email"), EmailSignInRequest("bob@example.org", "000000x", "Robo", null),
                EmailSignInRequest.`$serializer`.INSTANCE, AuthenticationResponse.`$serializer`.INSTANCE, "n", "", false)
        }
        assertEquals(400, wrong.statusCode)
        assertEquals("INVALID_CODE", wrong.reason())
        assertFalse(server.last("/sign-in/email").body.contains("\"cc\""))

        assertEquals("INVALID_EMAIL", refusal {
            client.post(url("verify-email"), VerifyEmailRequest("no-address", listOf(Locale.US), true),
                VerifyEmailRequest.`$serializer`.INSTANCE, "n", "", false)
        }.reason())

        val refresh = Request.Builder().url(url("refresh-session")).applyHeaders("n", "not-a-session")
            .post(ByteArray(0).toRequestBody()).build()
        assertEquals(401, refusal { client.execute(refresh, null) { } }.statusCode)
    }

    @Test
    fun playPurchaseVerificationIsAlwaysRefused() {
        val badSku = refusal {
            client.postAndDecode(url("sign-in", "play-purchase"), PlayPurchaseSignInRequest("token", "pro", "Robo"),
                PlayPurchaseSignInRequest.`$serializer`.INSTANCE, AuthenticationResponse.`$serializer`.INSTANCE, "n", "", true)
        }
        assertEquals("INVALID_SKU_FORMAT", badSku.reason())
        val unknown = refusal {
            client.postAndDecode(url("sign-in", "play-purchase"), PlayPurchaseSignInRequest("token", "11.sub.pro.yearly", "Robo"),
                PlayPurchaseSignInRequest.`$serializer`.INSTANCE, AuthenticationResponse.`$serializer`.INSTANCE, "n", "", true)
        }
        assertEquals("INVALID_PURCHASE_TOKEN", unknown.reason())
    }

    @Test
    fun skuCheckSendsTheSkuWithTheAppVersion() {
        client.post(url("check-sku"), CheckSkuRequest("13.sub.pro.monthly"), CheckSkuRequest.`$serializer`.INSTANCE, "n", "", true)
        assertEquals("{\"sku\":\"13.sub.pro.monthly\",\"appVersion\":\"901\"}", server.last("/check-sku").body)
    }

    @Test
    fun webCheckoutNeedsASessionAndPricesFollowTheCountry() {
        val session = sessionOf(signIn("cy@example.org"))
        val checkout = client.postAndDecode(url("external-purchases", "checkout"), PurchaseRequest(ProLicenseType.YEARLY),
            PurchaseRequest.`$serializer`.INSTANCE, PurchaseResponse.`$serializer`.INSTANCE, "n", session, false) as PurchaseResponse
        assertEquals("{\"license_type\":\"yearly\"}", server.last("/external-purchases/checkout").body)
        assertTrue(checkout.checkoutUrl.endsWith("/checkout/yearly"))
        assertEquals(401, refusal {
            client.postAndDecode(url("external-purchases", "checkout"), PurchaseRequest(ProLicenseType.LIFETIME),
                PurchaseRequest.`$serializer`.INSTANCE, PurchaseResponse.`$serializer`.INSTANCE, "n", "", false)
        }.statusCode)

        val pricing = url("external-purchases", "pricing").newBuilder().addQueryParameter("cc", "US").build()
        val body = client.executeText(Request.Builder().url(pricing).build(), null) { it }
        val offers = json.decodeFromJsonElement(
            MapSerializer(ProLicenseType.Companion.serializer(), PurchaseOffer.`$serializer`.INSTANCE),
            json.parseToJsonElement(body).jsonObject["offers"]!!)
        val yearly = offers[ProLicenseType.YEARLY]!!
        assertEquals("USD", yearly.current.currency.currencyCode)
        assertEquals(java.math.BigDecimal("9.99"), yearly.current.amount)
        assertEquals(7, yearly.freeTrial!!.claim.days)
        assertEquals(null, offers[ProLicenseType.LIFETIME]!!.freeTrial)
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
        val prompt = DefaultLauncherPrompt(app, noRemoteValues, app.getSharedPreferences("pro-expiry", 0), AppLifecycle())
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
