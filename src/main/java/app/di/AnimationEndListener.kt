package app.di

import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AnimationEndListener(
    private val view: RecyclerView,
    private val continuation: CancellableContinuation<Unit>
) : AnimationListenerBase() {
    override fun onAnimationEnd(animation: Animation) {
        continuation.resume(Unit)
    }

    override fun onAnimationStart(animation: Animation) {
        view.alpha = 1f
    }
}
