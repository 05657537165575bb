package dralalio.launcher.core

import androidx.startup.AppInitializer
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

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
