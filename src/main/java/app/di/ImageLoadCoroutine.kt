/*
 * Coroutine body that loads the dialog item's icon with the icon view's context and sets it as
 * that view's drawable.
 */
package app.di

import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope

class ImageLoadCoroutine(
    private val iconView: ImageView,
    private val dialog: ItemOptionsDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val view = iconView
        val context = view.context
        val icon = dialog.item.loadIcon(context)
        view.setImageDrawable(icon)
    }
}
