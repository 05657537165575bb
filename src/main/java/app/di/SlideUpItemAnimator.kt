package app.di

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** A list's item animator whose new items slide up into place while they fade in. */
class SlideUpItemAnimator(context: Context) : DefaultItemAnimator() {
    private val slideDistance = 24 * context.resources.displayMetrics.density

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.translationY = slideDistance
        view.animate().translationY(0f).setDuration(addDuration).start()
        return super.animateAdd(holder)
    }
}
