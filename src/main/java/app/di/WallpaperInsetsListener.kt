/*
 * Keeps the wallpaper collection screen's header, list and large button clear of window insets by
 * adding the top or bottom inset to a base dimension for each, then returns the same insets
 * object.
 */
package app.di

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

class WallpaperInsetsListener(private val activity: WallpaperCollectionActivity) : InsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: InsetsCompat): InsetsCompat {
        // inset type mask 7
        val systemBars = windowInsets.impl.getInsets(7)
        activity.headerTextView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The margin is recomputed from the base dimension on each call rather than added to,
            // so repeated dispatches don't accumulate.
            topMargin = resolveDimen(activity, R.dimen.material36) + systemBars.top
        }
        activity.recyclerView.updatePadding(
            bottom = resolveDimen(activity, R.dimen.material8) + systemBars.bottom,
        )
        activity.largeFab.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = resolveDimen(activity, R.dimen.material16) + systemBars.bottom
        }
        return windowInsets
    }
}
