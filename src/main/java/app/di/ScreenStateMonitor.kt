package app.di

import kotlin.time.Duration

/**
 * Tells its listeners when the screen becomes interactive (on and unlocked for use) or stops being
 * so, with the wall time of the change, and keeps the interactive time of a range of wall time
 * (the stored screen sessions plus the one running). ScreenStateTracker is the app's one.
 */
interface ScreenStateMonitor {

    val listenerRegistry: ListenerSet<Listener>

    /** Wall time of the last screen-on; 0 once the screen went off. */
    val lastScreenChangeTime: Long

    val screenState: EventType

    /** Interactive time inside [range] (wall-clock milliseconds). */
    suspend fun computeInteractiveDuration(range: LongRange): Duration

    interface Listener {
        fun onEvent(reason: EventType, timestamp: Long)
    }

    enum class EventType {
        INTERACTIVE,
        NON_INTERACTIVE
    }
}
