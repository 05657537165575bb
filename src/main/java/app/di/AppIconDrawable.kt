package app.di

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.net.Uri
import androidx.core.content.ContextCompat
import dralalio.launcher.R

/**
 * An app's own icon as a drawable: the search page's "more apps" row (SearchMoreAppsItem) shows the
 * icon of the app store that its tap opens.
 */
class AppIconDrawable(icon: Drawable) : DrawableWrapper(icon) {

    companion object {
        /**
         * The icon of the app that opens store searches (`market://search`, what the row's tap
         * starts); the search icon when no single store takes them (none installed, or the system's
         * chooser would ask).
         */
        @JvmStatic
        fun getIcon(context: Context): AppIconDrawable {
            val packageManager = context.packageManager
            val storeSearch = Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q="))
            val store = packageManager.resolveActivity(storeSearch, PackageManager.MATCH_DEFAULT_ONLY)
                ?.activityInfo?.takeIf { it.packageName != "android" }
            val icon = store?.applicationInfo?.loadIcon(packageManager)
                ?: ContextCompat.getDrawable(context, R.drawable.ic_search_24dp)!!
            return AppIconDrawable(icon)
        }
    }
}
