/*
 * A list item whose icon spins one full turn around its vertical axis when onBind runs, showing a
 * second face while the icon is turned away. loadDrawable builds both faces on the IO dispatcher:
 * the title drawable is returned as the front, and the subtitle drawable, if there is one, becomes
 * the back. onBind starts a spin only while isAnimating is false. The end action does not reset
 * that flag; bind does, and it also cancels any running spin.
 */
package app.di

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
// The card's services: the font service (its typeface set), the icon size manager, the haptics, the
// gradient colours, and the list's click host
import app.di.ClockSource2 as BitmapSource
import app.di.CacheStore4 as ResourceLoader
import app.di.HapticSettings as ClockViewModel
import app.di.GradientColorCache as ImageLoader
import app.di.ActionCallback as ContentClickListener

class SpinItem(
    private val imageSource: BitmapSource,
    private val resourceLoader: ResourceLoader,
    val model: ClockViewModel,
    id: String,
    private val imageLoader: ImageLoader,
    private val maxSize: Int,
    val title: String,
    val subtitle: String?
) : ItemBase(id) {

    /**
     * Set by loadDrawable to the subtitle face, or null without a subtitle, in which case a spin
     * never swaps faces.
     */
    var drawable: IconDrawable? = null
        // The back face is also the one a flip shows (FlipAnimationListener)
        set(value) { field = value; backDrawable = value }

    /**
     * Once set by onBind, further onBind calls start no new spin until bind clears it.
     */
    private var isAnimating = false

    private var animator: ViewPropertyAnimator? = null


    init {
        // An empty id throws IllegalArgumentException at construction.
        require(id.isNotEmpty())
    }

    override fun onBind(
        callback: ContentClickListener,
        holder: ItemViewHolder,
        view: View
    ) {
        val headerHolder = holder as IconHeaderViewHolder
        if (!isAnimating) {
            var frontFace: Drawable? = null
            val rotationView = headerHolder.iconImageView
            // Starts from 0 so the animation always covers a whole 360-degree turn.
            rotationView.rotationY = 0f
            isAnimating = true



            animator = rotationView.animate()
                .rotationY(360f)
                .setDuration(1200)
                .setInterpolator(SpinInterpolator)
                // Show the back face while the view is turned away (90 to 270 degrees)
                .setUpdateListener {
                    val rotation = rotationView.rotationY
                    val back = drawable
                    // Checking frontFace for null makes the swap happen once per turn. For
                    // example, at 95 degrees the current image is saved and the back is shown; at
                    // 270 or more the saved front is put back.
                    if (frontFace == null && back != null && rotation >= 90f && rotation < 270f) {
                        frontFace = rotationView.drawable
                        rotationView.setImageDrawable(back)
                    } else if (frontFace != null && rotation >= 270f) {
                        rotationView.setImageDrawable(frontFace)
                        frontFace = null
                    }
                }
                .withEndAction {
                    // Ensure final frame shows the original icon
                    frontFace?.let { rotationView.setImageDrawable(it) }
                    frontFace = null
                    // 360 and 0 look the same, so resetting lets the next spin start from 0 again.
                    rotationView.rotationY = 0f
                    animator = null
                }
        }
    }

    override fun bind(viewHolder: ItemViewHolder) {
        super.bind(viewHolder)
        // Stops a spin in progress and clears the guard so the next onBind can spin again.
        animator?.cancel()
        animator = null
        isAnimating = false
    }

    override suspend fun loadDrawable(holder: IconHeaderViewHolder): Drawable? {
        val context = holder.context
        // The colour pair is read on the caller's dispatcher before the switch to IO, and both
        // faces share it.
        val colors = imageLoader.getColorPair(context, maxSize)
        val result = withContext(Dispatchers.IO) {

            // Without a subtitle there is no back face, so the spin shows only the front.
            val subDrawable = if (subtitle != null) {
                val bitmap = resourceLoader.getSize()
                val drawable =
                    TextDrawable(
                        subtitle,
                        colors,
                        null,
                        true,
                        0f,
                        false
                    )
                CacheDrawable.create(bitmap, drawable)
            } else null

            val drawable = TextDrawable(
                title,
                colors,
                imageSource.getSettings().getColor(true, true),
                false,
                0f,
                true
            )
            val bitmap = resourceLoader.getSize()
            val creationDrawable = CacheDrawable.create(bitmap, drawable)

            creationDrawable to subDrawable
        }
        // Assigned after withContext returns, so the setter also updates backDrawable on the
        // caller's dispatcher.
        drawable = result.second
        return result.first
    }

    companion object {
    }
}
