/*
 * Produces the icon drawable for an entry, using a styled built-in drawable when no package name
 * is given.
 */
package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import app.DataRepository
import dralalio.launcher.R

class DrawableLoader(
    private val loader: DataRepository,
    private val packageName: String?
) {

    suspend fun load(context: Context): Drawable? {
        return if (packageName == null) {
            loader.createStyledDrawable(context, R.drawable.ic_block_white_24dp)
        } else {
            // Otherwise the loader's static helper resolves the icon from that package.
            loader.loadIconPackIcon(context, packageName)
        }
    }
}
