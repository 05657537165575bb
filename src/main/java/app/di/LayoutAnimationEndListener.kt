package app.di

/*
 * Ends a suspended wait when the layout animation of a list finishes; the list becomes visible as it starts.
 */

import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LayoutAnimationEndListener(
    private val view: RecyclerView,
    private val continuation: Continuation<Unit>
) : AnimationListenerBase() {
    override fun onAnimationEnd(animation: Animation) {
        continuation.resume(Unit)
    }

    override fun onAnimationStart(animation: Animation) {
        view.alpha = 1f
    }
}
