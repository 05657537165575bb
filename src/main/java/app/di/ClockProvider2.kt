package app.di

import android.os.SystemClock

/**
 * A monotonic clock in milliseconds (not moved by wall-clock changes): what the screen-session
 * tracker measures session lengths with and ClockSource reads for its rate limits.
 */
interface ClockProvider2 {
    fun now(): Long
}

/** The device's clock since boot, the ClockProvider2 that BootstrapModule binds (no module file binds one). */
object ElapsedRealtimeClock : ClockProvider2 {
    override fun now(): Long = SystemClock.elapsedRealtime()
}
