package dralalio.launcher.core

import android.os.Looper
import androidx.startup.AppInitializer
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Tests' start of the program as LauncherBaseActivity.onCreate starts it (Starter.initialize: Koin with the app's
 * modules, then LauncherBootstrap). androidx.startup's AppInitializer is a static of the test JVM: an earlier test's
 * application ended and stopped Koin (onTerminate) while the static still holds KoinInitializer as done, so it is
 * reset when no Koin runs; a process would end with both. Call startLauncher() first and resetStart() in @After.
 */
fun startLauncher(): Koin {
    if (GlobalContext.getOrNull() == null) {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
    LauncherApplication.Starter.initialize(RuntimeEnvironment.getApplication())
    return GlobalContext.get()
}

fun resetStart() {
    LauncherApplication.initialized = false
}

/** Runs the main looper (and lets the IO threads answer) until [done] holds, at most 30 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}
