/*
 * Drives a DebouncedSetEmitter on the main looper under Robolectric's paused clock. Each test
 * offers sets, advances the looper by fixed amounts and checks the list of flushed sets after each
 * step. Both tests cancel the MainScope at the end.
 */
package app.di

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The package-change batching that ItemRepository's sync (J06) rests on: 500 ms debounce, 8 per 5 min. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebouncedSetEmitterTest {
    private val flushed = mutableListOf<Set<String>>()
    private val scope = MainScope()

    @Suppress("UNCHECKED_CAST")
    private fun emitter(): DebouncedSetEmitter<String> {
        val context = RuntimeEnvironment.getApplication()
        val clock = ClockSource(context, context.getSharedPreferences("t", 0))
        // The callback copies each set with toSet before recording it, so the test keeps its own
        // snapshot of what each flush delivered.
        return BackoffPolicyFactory.create(BackoffPolicyFactory(scope, clock), 0L, { set: Set<String> -> flushed += set.toSet() }, 15) as DebouncedSetEmitter<String>
    }

    /**
     * idleFor moves the main looper's clock forward and runs every message due by then, so the
     * emitter's delays fire without real waiting.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun changesWithinTheWindowAreFlushedOnceTogether() {
        val emitter = emitter()
        emitter.offer(setOf("a"))
        // The offer of "b" at 300 ms restarts the wait: 100 ms later nothing has flushed, and 200
        // ms after that, 500 ms after "b", both sets go out as one.
        idle(300)
        emitter.offer(setOf("b"))
        idle(100)
        assertEquals(emptyList<Set<String>>(), flushed)
        idle(200)
        assertEquals(listOf(setOf("a", "b")), flushed)
        scope.cancel()
    }

    @Test
    fun theNinthSameChangeWithinFiveMinutesWaitsThirtySeconds() {
        val emitter = emitter()
        // Each offer gets 600 ms, more than the 500 ms debounce, so each one flushes on its own,
        // eight in all.
        repeat(8) { emitter.offer(setOf("a")); idle(600) }
        assertEquals(8, flushed.size)
        emitter.offer(setOf("a"))
        // The ninth offer is held back: nothing more has flushed after 20 s, and it has flushed by
        // 30 s.
        idle(20_000)
        assertEquals(8, flushed.size)
        idle(10_000)
        assertEquals(9, flushed.size)
        scope.cancel()
    }
}
