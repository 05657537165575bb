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

    /**
     * What the home screen is asked to do by the views on it and by the onboarding: show or hide the
     * status bar, scroll its list, stop or allow intercepting touches (a widget that scrolls by itself
     * holds the touches while it is pressed), start the arcade game. The HOME activity's onboarding flow
     * (OnboardingFlow, OnboardingEventHandler) follows them; that handler names the first nine by their
     * steps (the companion's STEP_ names).
     */
    enum class OnboardingEvent {
        PEEK_STATUS_BAR,
        HIDE_STATUS_BAR,
        SCROLL_TO_TOP,
        SMOOTH_SCROLL_TO_TOP,
        SCROLL_TO_ITEM_INFO,
        // ordinals 5 and 6 are read by TouchInterceptor
        BLOCK_TOUCH_INTERCEPTION,
        ALLOW_TOUCH_INTERCEPTION,
        SCROLL_CANCEL,
        // The search page's launcher button: the keyboard opens for the search bar's text field
        SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT,
        /** The app list's scrollbar lets go of a drag. */
        STEP_SCROLLDOWN_DRAWER,
        /** The arcade game starts over the home screen (ArcadeGameController). */
        STEP_PREPARE_ARCADE;

        companion object {
            @JvmField val STEP_SHOW_OVERFLOW = PEEK_STATUS_BAR
            @JvmField val STEP_HIDE_OVERFLOW = HIDE_STATUS_BAR
            @JvmField val STEP_SCROLL_GRID = SCROLL_TO_TOP
            @JvmField val STEP_SCROLL_TOP_A = SMOOTH_SCROLL_TO_TOP
            @JvmField val STEP_SCROLL_TOP_B = SCROLL_TO_ITEM_INFO
            @JvmField val STEP_DISALLOW_PARENT_HORIZONTAL = BLOCK_TOUCH_INTERCEPTION
            @JvmField val STEP_ALLOW_PARENT_HORIZONTAL = ALLOW_TOUCH_INTERCEPTION
            @JvmField val STEP_CLEAR_STATE = SCROLL_CANCEL
            @JvmField val STEP_SEARCH_FOCUS = SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT
        }
    }

    /** The home screen's requests (touchInterception's events), as the onboarding flow collects them. */
    fun events(): Flow<OnboardingEvent> = touchInterception.events

    /** An activity's result: its data and result code. */
    class ActivityResult(val data: Intent?, val resultCode: Int)
}
