package app.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager

/**
 * The clock that ticks the launcher's minute-bound work (ThemedIconsController listens): each system
 * time tick (once a minute) and each change of the screen's interactive state reaches every listener of
 * the tick source with the mode (interactive while the screen is on) and the time.
 */
class SystemTickScheduler(context: Context) : BroadcastReceiver(), TickScheduler {
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    private val listeners = SuspendList<TickScheduler.TickListener>()

    init {
        val filter = IntentFilter(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        context.registerReceiver(this, filter)
    }

    override fun getTickSource(): SuspendList<TickScheduler.TickListener> = listeners

    override fun getMode(): TickScheduler.TickMode =
        if (powerManager.isInteractive) TickScheduler.TickMode.INTERACTIVE else TickScheduler.TickMode.NON_INTERACTIVE

    override fun getNow(): Long = System.currentTimeMillis()

    /** The time of the first minute tick inside [after] that is not past; the range's end when none is. */
    override suspend fun getNext(after: LongRange): Comparable<*> {
        val next = (maxOf(after.first, now) + MINUTE - 1) / MINUTE * MINUTE
        return if (next <= after.last) next else after.last
    }

    override fun onReceive(context: Context, intent: Intent) {
        val mode = mode
        val now = now
        listeners.forEach { it.onTick(mode, now) }
    }

    private companion object {
        const val MINUTE = 60_000L
    }
}
