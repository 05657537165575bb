package app.di

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

/**
 * A list row keyed by a text [id] that shows an icon it loads itself (SpinItem, a card whose icon spins on a tap):
 * an icon row (view type 0) whose bind loads [loadDrawable] into the holder's icon, which is its [frontDrawable];
 * [backDrawable] is the face a flip shows mid-turn (FlipAnimationListener). A tap runs [onBind].
 */
abstract class ItemBase(id: String) : ListItem(0, id.hashCode().toLong()) {
    @JvmField var frontDrawable: Drawable? = null
    @JvmField var backDrawable: Drawable? = null

    /** The row's tap (the list's click), with its holder and view. */
    open fun onBind(callback: ActionCallback, holder: ItemViewHolder, view: View) {
    }

    /** Binds the row: the icon loads in the holder's scope. */
    open fun bind(viewHolder: ItemViewHolder) {
        val holder = viewHolder as IconHeaderViewHolder
        holder.bindIcon(null) { loadDrawable(holder).also { frontDrawable = it } }
    }

    abstract suspend fun loadDrawable(holder: IconHeaderViewHolder): Drawable?

    override fun onClick(host: ActionCallback, holder: ItemViewHolder, view: View) = onBind(host, holder, view)

    override fun onBind(holder: ItemViewHolder) = bind(holder)
}

/** The spin's pace: slow at the start and the end of the turn. */
object SpinInterpolator : Interpolator by AccelerateDecelerateInterpolator()

/** A drawable drawn once into a bitmap of the icon size, shown as an icon that takes its view's tint. */
object CacheDrawable {
    fun create(size: Int, drawable: Drawable): IconDrawable {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(Canvas(bitmap))
        return IconDrawable(BitmapDrawable(null, bitmap))
    }
}

/**
 * A text drawn as an icon (CountDrawable) in the form SpinItem calls it: the scale it passes (0) is the Java
 * defaults form's placeholder, so the text takes the default height.
 */
fun TextDrawable(text: String, colors: Pair<Int, Int>, typeface: Typeface?, outlined: Boolean, textScale: Float, round: Boolean): Drawable =
    CountDrawable(text, colors, typeface, outlined, textScale, round, 16)

/** The font service's typeface set, and its face of the given weight and slant (SpinItem's title face). */
fun ClockSource2.getSettings(): TypefaceSet = fontSet
fun TypefaceSet.getColor(bold: Boolean, italic: Boolean): Typeface? = getTypeface(bold, italic)

/** The icon size the faces are drawn at: the largest the launcher shows. */
fun CacheStore4.getSize(): Int = maxIconSize
