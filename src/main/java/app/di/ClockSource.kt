package app.di

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import java.util.UUID

/** Request values of the backend's calls; a nonce is new for each request. */
class ClockSource(val context: Context, val prefs: SharedPreferences) {
    fun fetchNonce(): String = UUID.randomUUID().toString()

    /** The monotonic clock that the app's rate limits read, in milliseconds. */
    @JvmField
    val timeSource: () -> Long = { SystemClock.elapsedRealtime() }
}
