package app.di

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

/**
 * The backend transport as its users see it: network state, reachability of the API and calls
 * that run a request and hand its response (or its body as text) to a handler.
 */
interface ApiClient2 {
    fun isMeteredRestricted(): Boolean

    fun openNetworkSettings()

    val isConnected: Boolean

    suspend fun pingServer()

    suspend fun retryAfterDelay()

    /** Runs the request; [qa1] reads a 2xx body, [qa] any other (null: a non-2xx answer throws). */
    fun <T> executeText(w: Request, qa: ((String) -> T)?, qa1: (String) -> T): T

    fun <T> execute(w: Request, qa: ((Response) -> T)?, qa1: (Response) -> T): T

    fun <In> post(e: HttpUrl, o: In, mns: SerializationStrategy<In>, s: String, s1: String, z: Boolean)

    fun executeDecoded(w: Request, serializer: KSerializer<*>): Any?

    fun <In, Out> postAndDecode(
        e: HttpUrl,
        o: In,
        mns: KSerializer<In>,
        uns: KSerializer<Out>,
        s: String,
        s1: String,
        z: Boolean,
    ): Any?
}
