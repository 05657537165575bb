package app.di

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import dralalio.launcher.model.HomeActivityLifecycleCallbacks

/**
 * The launcher's lifecycle hubs: [lifecycle] fans the app process's start/stop out to its
 * observers, [homeCallbacks] the HOME activity's (the HOME activity attaches it to its own
 * Lifecycle).
 */
class AppLifecycle(processLifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle) {
    val lifecycle = HomeActivityLifecycleCallbacks()

    private val home = HomeActivityLifecycleCallbacks()

    init {
        // A Lifecycle takes observers on the main thread only.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            processLifecycle.addObserver(lifecycle)
        } else {
            Handler(Looper.getMainLooper()).post { processLifecycle.addObserver(lifecycle) }
        }
    }

    fun homeCallbacks(): HomeActivityLifecycleCallbacks = home
}
