package app.di

/**
 * A monotonic clock in milliseconds (not moved by wall-clock changes): what the screen-session
 * tracker measures session lengths with and ClockSource reads for its rate limits.
 */
interface ClockProvider2 {
    fun now(): Long
}
