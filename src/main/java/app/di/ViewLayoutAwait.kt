package app.di

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until [view] is next laid out (AbstractScreenController waits for its root view before
 * creating the screen's content); returns at once when the view already is.
 */
suspend fun awaitLayout(view: View) {
    if (view.isLaidOut && !view.isLayoutRequested) return
    suspendCancellableCoroutine { continuation ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
        view.addOnLayoutChangeListener(listener)
        continuation.invokeOnCancellation { view.removeOnLayoutChangeListener(listener) }
    }
}
