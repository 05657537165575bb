package app.di

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What MinuteTicker's `tickMinutes` runs on: a clock that reports how far the device's time is off,
 * the server's own offset, and the minute-aligned time it publishes.
 */
interface TickOwner {
    /** Measures the clock's offset, waiting from [startTime] at most until `abortAt`. */
    val clock: OffsetClock

    /** When the owner started measuring (epoch millis). */
    val startTime: Long

    /** The server side of the time correction. */
    val serverApi: ServerClock

    /** The corrected time, published at each full minute. */
    val elapsed: MutableStateFlow<Long>

    interface OffsetClock {
        /** The offset in millis measured since [startTime], given up at [abortAt] (epoch millis). */
        suspend fun awaitOffset(startTime: Long, abortAt: Long): Long
    }

    interface ServerClock {
        /** How far the server's clock runs ahead of the device's, in millis. */
        fun offsetMillis(): Long
    }
}
