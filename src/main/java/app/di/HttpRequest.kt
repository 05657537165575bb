package app.di

import okhttp3.HttpUrl

/**
 * A request's address as the wallpaper manifest's fetch builds it: scheme, host and path (one segment, or
 * several separated by '/'), built into OkHttp's HttpUrl.
 */
class HttpRequest private constructor() {
    class Builder {
        private val url = HttpUrl.Builder()

        fun scheme(scheme: String) {
            url.scheme(scheme)
        }

        fun host(host: String) {
            url.host(host)
        }

        fun path(path: String) {
            url.addPathSegments(path)
        }

        fun build(): HttpUrl = url.build()
    }
}
