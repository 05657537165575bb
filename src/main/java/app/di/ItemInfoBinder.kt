/*
 * A binder callback that ignores both the dialog config and the view.
 */
package app.di

import android.view.View

object ItemInfoBinder : (DialogConfig, View) -> Unit {
    override fun invoke(p1: DialogConfig, p2: View) {}
}
