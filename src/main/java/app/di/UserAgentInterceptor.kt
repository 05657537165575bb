/*
 * Stamps every outgoing request with a fixed User-Agent value.
 */
package app.di

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    private val value: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("User-Agent", value)
            .build()

        return chain.proceed(request)
    }
}
