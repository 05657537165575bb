package app.di

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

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

    /**
     * Whether the home list shows as the icon pack grid: HomeLayoutController builds the list with it
     * ([settingsState]) and the HOME activity switches the list's layout manager when it changes
     * ([iconPackFlow], which HomeFlowCollector follows on the activity's result handler).
     */
    val iconPackGrid = MutableStateFlow(false)

    fun settingsState(): StateFlow<Boolean> = iconPackGrid

    fun iconPackFlow(): StateFlow<Boolean> = iconPackGrid

    /**
     * Asks the home screen to stop (BLOCK_TOUCH_INTERCEPTION) or go back to (ALLOW_TOUCH_INTERCEPTION)
     * intercepting touches: a widget that scrolls by itself holds the touches while it is pressed.
     */
    val touchInterception = TouchInterception()

    class TouchInterception {
        private val requests = MutableSharedFlow<OnboardingEvent>(extraBufferCapacity = 16)

        /** The requests, for the home screen to follow. */
        val events: SharedFlow<OnboardingEvent> = requests

        fun update(event: OnboardingEvent) {
            requests.tryEmit(event)
        }
    }
}
