/*
 * Sends backend HTTP calls through one OkHttp client and reports the device's connectivity. Every
 * request ends in execute, which refuses to run when the version checker reports an outdated
 * client, turns transport failures into ServerUnreachableException, and sends a 2xx response to
 * the success handler and any other code to the error handler, or to HttpException when none is
 * given. executeText and executeDecoded add body reading and JSON decoding on top of execute, and
 * post and postAndDecode first build a JSON POST with buildRequest. pingServer and retryAfterDelay
 * probe the API root and retry while it stays unreachable.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import dralalio.launcher.backend.model.common.ErrorResponse
import dralalio.launcher.util.ClientIsOutdatedException
import dralalio.launcher.util.HttpException
import dralalio.launcher.util.InvalidServerResponse
import dralalio.launcher.util.ParseResponseBodyException
import dralalio.launcher.util.ServerUnreachableException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Backend API client on top of OkHttp; also reports the device's network state.
 */
class ApiClient(
    private val context: Context,
    val json: Json,
    private val versionChecker: CacheStore,
) : ApiClient2 {
    /**
     * The system service is looked up only on first access, so building the client does no
     * connectivity work.
     */
    private val connectivityManagerLazy: Lazy<ConnectivityManager> =
        lazy { context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    val connectivityManager get() = connectivityManagerLazy.value

    /**
     * The User-Agent string is built once at construction, and the interceptors run in the order
     * they are added.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(
            UserAgentInterceptor(
                value =
                    UserAgent(
                        appInfo = UserAgentInfo(),
                        androidVersion = Build.VERSION.SDK_INT,
                        deviceMake = Build.MANUFACTURER,
                    ).toString(),
            ),
        )
        .addInterceptor(ServerOverrideInterceptor())
        .build()

    /**
     * All three conditions must hold, and evaluation stops at the first false one. With the build
     * flag off, the ConnectivityManager is never touched. Otherwise the result is true only on a
     * metered active network where background data is restricted for this app.
     */
    override fun isMeteredRestricted(): Boolean =
        buildFlags.networkRestrictionsEnabled
                && connectivityManager.isActiveNetworkMetered
                && connectivityManager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED

    override fun openNetworkSettings() {
        // A non-Activity Context starts the intent, so both branches ask for a new task. The panel
        // branch adds the flag directly, and the Wi-Fi branch passes it to applyNewTaskFlag.
        val intent =
            if (buildFlags.meteredRestrictionEnabled) {
                Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                Intent(Settings.ACTION_WIFI_SETTINGS)
                    .also { applyNewTaskFlag(it, true) }
            }

        context.startActivity(intent)
    }

    override val isConnected: Boolean
        get() {
            // With no active network, getNetworkCapabilities yields null, which falls through to
            // false. A SecurityException is also reported as disconnected rather than thrown.
            val isConnected: Boolean = if (buildFlags.useCapabilities) {
                try {
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ?: false
                } catch (_: SecurityException) {
                    false
                }
            } else {
                // Only mobile, Wi-Fi and ethernet count as connected. A null activeNetworkInfo or
                // any other network type gives false.
                @Suppress("DEPRECATION")
                when (connectivityManager.activeNetworkInfo?.type) {
                    ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET ->
                        true
                    else ->
                        false
                }
            }

            return isConnected
        }

    /**
     * checkServer blocks on network I/O, so it runs on the IO dispatcher instead of the caller's.
     */
    override suspend fun pingServer() =
        withContext(Dispatchers.IO) { checkServer() }

    override suspend fun retryAfterDelay() {
        // Wait before the first attempt, then retry with a one second pause.
        delay(2000L)

        // Only ServerUnreachableException leads to another attempt. An HttpException or an
        // outdated-client error propagates at once.
        return retryWithDelay(
            delayMillis = 1000L,
            shouldRetry = { error -> error is ServerUnreachableException },
            block = { pingServer() },
        )
    }

    /**
     * This call blocks, so it is reached through pingServer.
     */
    private fun checkServer() {
        // Plain GET to the API root: any 2xx answer counts as reachable, anything else throws.
        execute(
            w =
                Request.Builder()
                    .url("https://api.service.example")
                    .get()
                    .build(),
            qa = null,
            qa1 = {},
        )
    }

    override fun <T> executeText(
        w: Request,
        qa: ((String) -> T)?,
        qa1: (String) -> T,
    ): T {
        // String handlers become Response handlers through readBodyAs. A missing error handler
        // stays null, which keeps execute's HttpException path for non-2xx codes.
        return execute(
            w = w,
            qa = if (qa != null) {
                { response: Response -> readBodyAs(response, qa) }
            } else {
                null
            },
            qa1 = { response: Response -> readBodyAs(response, qa1) },
        )
    }

    override fun <T> execute(
        w: Request,
        qa: ((Response) -> T)?,
        qa1: (Response) -> T,
    ): T {
        // This check comes before any network traffic, so an outdated client sends no request at
        // all.
        if (versionChecker.isOutdated) {
            throw ClientIsOutdatedException()
        }

        // Both exception types become ServerUnreachableException, the one type retryAfterDelay
        // retries. The use block closes the response after the handler returns, even when the
        // handler throws.
        return try {
            httpClient.newCall(w)
                .execute()
        } catch (e: IOException) {
            throw ServerUnreachableException(2, null, e)
        } catch (e: IllegalStateException) {
            throw ServerUnreachableException(2, null, e)
        }.use { response: Response ->
            val result =
                if (response.code in 200..299) {
                    // For example, a 204 goes to qa1. A 404 with qa null throws HttpException
                    // carrying the decoded error body, or null if that body could not be read.
                    qa1(response)
                } else if (qa == null) {
                    throw HttpException(
                        response.code,
                        openErrorBody(response).getOrNull(),
                    )
                } else {
                    qa(response)
                }

            // Returning the Response itself fails here with IllegalArgumentException, because use
            // closes it right after.
            require(result != response) {
                "You're not allowed to return the response because it will be closed directly after."
            }

            result
        }
    }

    /**
     * The result is a failure on a read error, on a null or empty body, or on JSON that does not
     * match ErrorResponse. execute takes getOrNull, so every failure becomes a null payload.
     */
    private fun openErrorBody(response: Response): Result<ErrorResponse> {
        val body = try {
            response.body?.string()
        } catch (e: IOException) {
            return Result.failure(e)
        }

        return if (body.isNullOrEmpty()) {
            Result.failure(IllegalArgumentException("empty response body"))
        } else {
            try {
                Result.success(
                    json.decodeFromString<ErrorResponse>(
                        deserializer = ErrorResponse.`$serializer`.INSTANCE,
                        string = body,
                    ),
                )
            } catch (e: SerializationException) {
                Result.failure(e)
            }
        }
    }

    private fun <T> buildRequest(
        e: HttpUrl,
        o: T,
        mns: SerializationStrategy<T>,
        s: String,
        s1: String,
        z: Boolean,
    ): Request {
        // The body is serialized once, and that same string is both sent and hashed. This keeps
        // the token header matched to the exact bytes on the wire.
        val bodyString = json.encodeToString(
            serializer = mns,
            value = o,
        )

        val body = bodyString.toRequestBody(
            contentType = MediaTypes.json,
        )

        return Request.Builder()
            .url(e)
            .also { builder ->
                builder.applyHeaders(s, s1)

                if (z) {
                    // Kotlin's toByteArray encodes as UTF-8, so the hash covers the UTF-8 bytes of
                    // the JSON body.
                    val tokenHash = computeApiToken(bodyString.toByteArray())
                        .toString()

                    builder.header(
                        name = "X-Niagara-APIToken",
                        value = tokenHash,
                    )
                }
            }
            .post(body)
            .build()
    }

    /**
     * Any 2xx response body is discarded, and a non-2xx code throws HttpException.
     */
    override fun <In> post(
        e: HttpUrl,
        o: In,
        mns: SerializationStrategy<In>,
        s: String,
        s1: String,
        z: Boolean,
    ) {
        execute(
            w = buildRequest(
                e = e,
                o = o,
                mns = mns,
                s = s,
                s1 = s1,
                z = z,
            ),
            qa = null,
            qa1 = {},
        )
    }

    override fun executeDecoded(
        w: Request,
        serializer: KSerializer<*>,
    ): Any? {
        // A SerializationException from decoding is not caught here and propagates out of execute
        // after the response is closed.
        val reader = { body: String -> json.decodeFromString(serializer, body) }

        return executeText(
            w = w,
            qa = null,
            qa1 = reader,
        )
    }

    /**
     * mns encodes the request body and uns decodes the 2xx response. The result is untyped, so the
     * caller casts it.
     */
    override fun <In, Out> postAndDecode(
        e: HttpUrl,
        o: In,
        mns: KSerializer<In>,
        uns: KSerializer<Out>,
        s: String,
        s1: String,
        z: Boolean,
    ): Any? {
        val request = buildRequest(
            e = e,
            o = o,
            mns = mns,
            s = s,
            s1 = s1,
            z = z,
        )

        return executeDecoded(
            w = request,
            serializer = uns,
        )
    }

    companion object {
        /**
         * The body is consumed by this read. An IOException becomes ParseResponseBodyException,
         * and a null body becomes InvalidServerResponse.
         */
        fun <T> readBodyAs(response: Response, block: (String) -> T): T {
            val body = try {
                response.body?.string()
            } catch (e: IOException) {
                throw ParseResponseBodyException(0, e)
            } ?: throw InvalidServerResponse()

            return block(body)
        }
    }
}
