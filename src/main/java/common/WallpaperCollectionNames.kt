package common

import android.view.View
import android.widget.ImageView
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import app.di.ScaleMode
import okhttp3.HttpUrl
import okhttp3.Request

/*
 * Names the wallpaper collection (J64) gives library classes and its small helpers in the package `common`.
 */

/** The app's JSON client over OkHttp (the wallpaper manifest's fetch). */
typealias ApiClient = app.di.ApiClient

/** An HTTP call's request; its [Builder] takes the [url] and builds OkHttp's Request (a GET). */
class HttpCall private constructor() {
    class Builder {
        var url: HttpUrl? = null

        fun build(): Request = Request.Builder().url(requireNotNull(url) { "url == null" }).get().build()
    }
}

/**
 * The end of the expanded wallpaper's closing animation: the view is hidden and put back in its own place
 * ([to]) at full scale, filling itself as [scaleMode] says, ready for the next tile.
 */
class WallpaperExpandListener(
    private val view: ImageView,
    private val to: RectF,
    private val scaleMode: ScaleMode,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
        view.x = to.left
        view.y = to.top
        view.scaleX = 1f
        view.scaleY = 1f
        view.scaleType = scaleMode.scaleType
    }
}
