package app.di

import androidx.recyclerview.widget.RecyclerView

/**
 * The home list's start, posted by HomeLayoutController once the list is set up hidden: rows the
 * presenter already had (hasCachedHomeData) fade in, an empty list is simply shown, and from then on
 * changes to the rows are animated.
 */
class DelayedStart(
    private val hasCachedHomeData: Boolean,
    private val recyclerView: RecyclerView,
    private val controller: HomeLayoutController,
) : Runnable {
    override fun run() {
        if (hasCachedHomeData) {
            ViewAnimations.fadeIn(recyclerView)
        } else {
            recyclerView.alpha = 1f
        }
        controller.setItemAnimationEnabled(true)
    }
}
