package common

import android.view.View

/** Runs an action on a view's message queue after a delay. */
object DelayedPost {
    @JvmStatic
    fun postDelayed(view: View, action: () -> Unit, delayMillis: Long) {
        view.postDelayed(action, delayMillis)
    }
}
