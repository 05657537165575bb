/*
 * DefaultConfig is the launcher's AppLifecycle: it exposes flows for finish and recreate signals
 * and routes work to whichever LauncherBaseActivity observes next. Callers queue an action by
 * setting activityLiveData's pending flag and then its value. The next activity registered through
 * observeActivity runs that action with a weak reference to itself. startActivityForResult waits
 * up to one second for such an activity, launches the intent on it, then waits up to ten minutes
 * for the result. Results arrive through onActivityResult, which passes them to the registered
 * listeners.
 */
package app.di

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.LauncherBaseActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultConfig(processLifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle) : AppLifecycle {
    override val finishChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * With one extra buffer slot and DROP_OLDEST, emit never suspends, and when a collector lags,
     * a newer mode replaces the buffered one.
     */
    override val recreateChannel = MutableSharedFlow<RecreateMode>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val activeState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val lifecycleCallbacks = HomeActivityLifecycleCallbacks()
    override val lifecycle = HomeActivityLifecycleCallbacks()
    override val touchInterception = AppLifecycle.TouchInterception()
    override val iconPackGrid = MutableStateFlow(false)

    init {
        // A Lifecycle takes observers on the main thread only.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            processLifecycle.addObserver(lifecycle)
        } else {
            Handler(Looper.getMainLooper()).post { processLifecycle.addObserver(lifecycle) }
        }
    }
    val activityResultListeners = mutableListOf<ActivityResultListener>()

    // Holds an action that the next observing activity runs once it is delivered
    val activityLiveData = SingleLiveEvent<(WeakReference<LauncherBaseActivity>) -> Unit>()

    override fun observeActivity(activity: LauncherBaseActivity) {
        // Each activity is observed with its own lifecycle as owner; the queued action receives
        // only a weak reference, so holding it does not keep the activity alive.
        activityLiveData.observe(activity, ChangeObserverAdapter { callback ->
            @Suppress("UNCHECKED_CAST")
            (callback as (WeakReference<LauncherBaseActivity>) -> Unit)(WeakReference(activity))
        })
    }

    override fun finishOtherActivities() {
        activityLiveData.pending.set(true)
        // Whichever activity receives this action finishes itself unless it is the HomeActivity;
        // if the reference was already cleared, nothing happens.
        activityLiveData.setValue { weakActivity ->
            val activity = weakActivity.get()
            if (activity !is HomeActivity) {
                activity?.finish()
            }
        }
    }

    override fun recreateHomeActivity(scope: CoroutineScope) {
        scope.launch {
            recreateChannel.emit(RecreateMode.RECREATE_HOME_ACTIVITY)
        }
    }

    override suspend fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ): AppLifecycle.ActivityResult? {
        // When no activity appears within the second, the reference is empty, get() yields null
        // and the method returns null without launching anything.
        val activity = waitForActivity()
        try {
            activity.get()?.startActivityForResult(intent, requestCode, options)
                ?: return null
        } catch (e: ActivityNotFoundException) {
            // A missing handler or a refused launch yields null, the same result as a timeout.
            return null
        } catch (e: SecurityException) {
            return null
        }
        return awaitTimeout(requestCode)
    }

    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Walking from the last index down means the newest listener is called first, and a
        // listener that removes itself during onResult does not cause the next one to be skipped.
        for (index in activityResultListeners.lastIndex downTo 0) {
            activityResultListeners[index].onResult(requestCode, resultCode, data)
        }
    }

    override suspend fun waitForActivity(): WeakReference<LauncherBaseActivity> =
        (withTimeoutOrNull(1000) {
            // On timeout the coroutine is cancelled and the empty WeakReference is returned
            // instead.
            suspendCancellableCoroutine { cb ->
                activityLiveData.pending.set(true)
                activityLiveData.setValue(WeakActivityCallback(cb))
            }
        }) ?: WeakReference(null)

    override fun postActivityAction(action: suspend LauncherBaseActivity.() -> Unit) {
        activityLiveData.pending.set(true)
        activityLiveData.setValue(ActivityScopedLaunch(action))
    }

    override suspend fun awaitTimeout(requestCode: Int) =
        withTimeoutOrNull(10 * 60 * 1000) { ActivityResultAwaiter(this@DefaultConfig, requestCode).await() }


    interface ActivityResultListener {
        fun onResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    }
    companion object
}
