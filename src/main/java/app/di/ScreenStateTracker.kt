package app.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.SQLException
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// Keeps the screen-state bookkeeping for time tracking, combining a live broadcast receiver with
// persisted session logging.
class ScreenStateTracker(
    context: Context,
    private val settings: TimeTextFormatter,
    private val store: CoroutineScope,
    private val clock: ClockProvider2,
    database: Database,
): ScreenStateMonitor {

    private val dao = database.saveListener

    override var lastScreenChangeTime: Long = System.currentTimeMillis()
        private set
    /**
     * Paired with lastScreenChangeTime: wall time places the session in the range, clock measures
     * its length.
     */
    private var lastScreenChangeClock: Long = clock.now()

    override val listenerRegistry: ListenerSet<ScreenStateMonitor.Listener> = ListenerSet()
    /**
     * Starts interactive, assuming the screen is on when the tracker is built.
     */
    override var screenState: ScreenStateMonitor.EventType = ScreenStateMonitor.EventType.INTERACTIVE
        private set

    override suspend fun computeInteractiveDuration(
        range: LongRange
    ) : Duration {
        // range.last is taken as the window end in milliseconds.
        val start = range.first
        val end = range.last

        // Get interactive time from history
        var interactive: Long = dao.sumDuration(start, end)

        // Check if the current time window likely extends into the current moment and if
        // we are currently interactive
        if (end > lastScreenChangeTime && screenState == ScreenStateMonitor.EventType.INTERACTIVE) {

            val systemTime = System.currentTimeMillis()
            // Count no further than the current moment
            val upTo = if (end > systemTime) systemTime else end

            // If the screen was already on before the window started, count from the window start
            val from = if (lastScreenChangeTime < start) start else lastScreenChangeTime
            // The added span is capped by elapsed clock.now() time since the last screen-on, so a
            // wall-clock jump cannot inflate it; it is also floored at 0 when the window ends
            // before the session began. Example: from 1000, upTo 4000, clock elapsed 2500 adds
            // 2500.
            interactive += (upTo - from).coerceIn(0, clock.now() - lastScreenChangeClock)
        }

        return interactive.milliseconds
    }

    private suspend fun recordSession(entry: ActivityEntity) {
        // A failed write is logged and the session is dropped.
        try {
            dao.insert(entry)
        } catch(ex: SQLException) {
            DatabaseLog.logError(ex)
        }
    }

    init {
        val receiver = object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when(intent.action) {
                    Intent.ACTION_SCREEN_ON -> {
                        synchronized(this@ScreenStateTracker) {
                            lastScreenChangeTime = System.currentTimeMillis()
                            lastScreenChangeClock = clock.now()
                            screenState = ScreenStateMonitor.EventType.INTERACTIVE
                        }
                        listenerRegistry.dispatch {
                            it.onEvent(ScreenStateMonitor.EventType.INTERACTIVE, System.currentTimeMillis())
                        }
                    }

                    Intent.ACTION_SCREEN_OFF -> {
                        // Runs in store, so the reset below happens after the insert attempt; it
                        // is skipped if a screen-on arrived meanwhile.
                        val sessionStart = lastScreenChangeTime
                        val sessionClock = lastScreenChangeClock
                        store.launch {

                            // Duration comes from clock, not wall time, so a wall-clock change
                            // during the session does not alter it.
                            val duration = clock.now() - sessionClock

                            // Only sessions between 1 ms and 3 hours are stored
                            if (duration in 1L .. 3 * 60 * 60 * 1000L) {
                                val entry = ActivityEntity(
                                    1,
                                    settings.zoneOffset, 0,
                                    sessionStart,
                                    duration
                                )

                                recordSession(entry)
                            }

                            synchronized(this@ScreenStateTracker) {
                                if (lastScreenChangeClock != sessionClock) return@launch
                                //Reset timer on exit.
                                lastScreenChangeTime = 0
                                // Zeroing both marks makes computeInteractiveDuration add nothing
                                // until the next screen-on, since screenState is also non-interactive.
                                lastScreenChangeClock = 0
                                screenState = ScreenStateMonitor.EventType.NON_INTERACTIVE
                            }

                            listenerRegistry.dispatch {
                                it.onEvent(ScreenStateMonitor.EventType.NON_INTERACTIVE, System.currentTimeMillis())
                            }
                        }
                    }
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        // The receiver is never unregistered here, so it lives as long as the context keeps it.
        context.registerReceiver(receiver, filter, null, null)
    }
}
