/*
 * Turns a callback into a coroutine result by resuming the stored continuation with the weak
 * activity reference. A second call would throw, because a continuation resumes only once.
 */
package app.di

import dralalio.launcher.ui.LauncherBaseActivity
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WeakActivityCallback(
    val continuation: Continuation<WeakReference<LauncherBaseActivity>>,
) : Function1<WeakReference<LauncherBaseActivity>, Unit> {
    override fun invoke(activityRef: WeakReference<LauncherBaseActivity>) {
        continuation.resume(activityRef)
    }
}
