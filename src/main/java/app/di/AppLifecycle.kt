package app.di

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.ui.LauncherBaseActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The launcher's link to its activities and its lifecycle hubs (DefaultConfig): each activity attaches
 * itself ([observeActivity]) and hands its results back ([onActivityResult]), so that services can start
 * an activity for a result, run an action in the current activity, finish the other activities or have
 * the HOME activity recreated; [lifecycle] fans the app process's start/stop out to its observers,
 * [homeCallbacks] the HOME activity's (the HOME activity attaches it to its own Lifecycle).
 */
interface AppLifecycle {
    val finishChannel: MutableSharedFlow<Unit>
    val recreateChannel: MutableSharedFlow<RecreateMode>
    val activeState: MutableStateFlow<Boolean>
    val lifecycleCallbacks: HomeActivityLifecycleCallbacks
    val lifecycle: HomeActivityLifecycleCallbacks

    fun homeCallbacks(): HomeActivityLifecycleCallbacks = lifecycleCallbacks

    fun observeActivity(activity: LauncherBaseActivity)

    fun finishOtherActivities()

    fun recreateHomeActivity(scope: CoroutineScope)

    suspend fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?): ActivityResult?

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    suspend fun waitForActivity(): WeakReference<LauncherBaseActivity>

    fun postActivityAction(action: suspend LauncherBaseActivity.() -> Unit)

    /** Runs [action] in the current activity once there is one (the Kustom bridge's `execute`): [postActivityAction]. */
    fun execute(action: suspend LauncherBaseActivity.() -> Unit) = postActivityAction(action)

    /** Runs [action] in the current activity once there is one (TapLocationListener's `onResult`, the wallpaper tap): [postActivityAction]. */
    fun onResult(action: suspend LauncherBaseActivity.() -> Unit) = postActivityAction(action)

    suspend fun awaitTimeout(requestCode: Int): ActivityResult?

    /** The requests to recreate the HOME activity. */
    fun eventFlow(): Flow<RecreateMode> = recreateChannel

    /**
     * Whether the home list shows as the icon pack grid: HomeLayoutController builds the list with it
     * ([settingsState]) and the HOME activity switches the list's layout manager when it changes
     * ([iconPackFlow], which HomeFlowCollector follows).
     */
    val iconPackGrid: MutableStateFlow<Boolean>

    fun settingsState(): StateFlow<Boolean> = iconPackGrid

    fun iconPackFlow(): StateFlow<Boolean> = iconPackGrid

    /**
     * Asks the home screen to stop (BLOCK_TOUCH_INTERCEPTION) or go back to (ALLOW_TOUCH_INTERCEPTION)
     * intercepting touches: a widget that scrolls by itself holds the touches while it is pressed.
     */
    val touchInterception: TouchInterception

    class TouchInterception {
        private val requests = MutableSharedFlow<OnboardingEvent>(extraBufferCapacity = 16)

        /** The requests, for the home screen to follow. */
        val events: SharedFlow<OnboardingEvent> = requests

        fun update(event: OnboardingEvent) {
            requests.tryEmit(event)
        }
    }

    /** An activity's result: its data and result code. */
    class ActivityResult(val data: Intent?, val resultCode: Int)
}
