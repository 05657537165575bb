package dralalio.launcher.dialog

import android.view.View

/**
 * A list sheet's action item: a tap runs [action] with the tapped view (an action item has no
 * checked state to pass on).
 */
class ItemClickCallback(private val action: (View) -> Unit) : (View, Boolean) -> Unit {
    override fun invoke(view: View, checked: Boolean) {
        action(view)
    }
}
