package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.UserHandle
import android.view.View

/**
 * A list row that binds itself (TextDrawableBinder's BaseBinder, an icon pack's drawable): a ListItem of view type
 * [supportedActions] (15: an icon row at the drawable's own scale) whose bind, click and long click
 * are its own.
 */
abstract class BinderRow(supportedActions: Int) : ListItem(supportedActions) {

    abstract fun bind(m: ItemViewHolder)

    /** The row's long click (the list's long press, [expandInto]); true when it was handled. A plain row takes none. */
    open fun onLongClick(action: ItemLauncher, holder: ItemViewHolder, view: View): Boolean = false

    override fun onBind(holder: ItemViewHolder) = bind(holder)

    override fun expandInto(launcher: ItemLauncher, holder: ItemViewHolder, view: View): Boolean =
        onLongClick(launcher, holder, view)
}

/** What a binder row stands for: its shown [label] and the resource name of its [icon] (an icon pack's drawable). */
interface BindHost<T> {
    val label: String
    val icon: String
}

/** The icon shown for a drawable that an icon pack names but can't give: the system's default app icon. */
object FallbackDrawable {
    fun create(context: Context): Drawable = context.packageManager.defaultActivityIcon
}

/** A drawable as the icon cache renders it for [user] (the binder's pack icons: no user, not scaled as a package icon). */
fun IconCacheHandle.load(icon: Drawable, user: UserHandle?, scalePackage: Boolean): Drawable =
    createBitmapInfo(icon, user, scalePackage)
