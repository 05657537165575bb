package app.di

import okhttp3.HttpUrl

/**
 * Points a URL builder at the app's backend: the main API, or with [muninn] the service that
 * answers app information (tags, similar apps).
 */
object UrlBuilderUtil {
    const val API_HOST = "api.service.example"
    const val MUNINN_HOST = "muninn.service.example"

    @JvmStatic
    fun applyBaseUrl(builder: HttpUrl.Builder, muninn: Boolean): HttpUrl.Builder =
        builder.scheme("https").host(if (muninn) MUNINN_HOST else API_HOST)
}
