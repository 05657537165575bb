package app.di

import kotlin.time.Duration

/** The screen as the system reports it: a test turns it on and off with [report]. */
open class ScreenStateFake : ScreenStateMonitor {
    override val listenerRegistry = ListenerSet<ScreenStateMonitor.Listener>()
    override var lastScreenChangeTime = 0L
    override var screenState = ScreenStateMonitor.EventType.NON_INTERACTIVE

    /** The tests that use this fake never ask for the interactive time. */
    override suspend fun computeInteractiveDuration(range: LongRange): Duration = throw UnsupportedOperationException()

    fun report(type: ScreenStateMonitor.EventType, time: Long) {
        screenState = type
        lastScreenChangeTime = time
        listenerRegistry.dispatch { it.onEvent(type, time) }
    }
}
