/*
 * Builds a badged icon: it resolves the theme's primary colour, wraps the given drawable in a
 * BadgeDrawable with that colour pair, and hands the badge to IconLoader.Factory.create along with
 * the permission manager's current dispatcher value.
 */
package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
// The badge's two colours (BadgeDrawable's pair form: white icon on the gradient)
import kotlin.Pair as BadgeColors
import kotlinx.coroutines.withContext

class BadgedIconLoader(
    val drawable: Drawable,
    val iconSource: PermissionManager
) {
    suspend operator fun invoke(context: Context): Any? {
        val primaryColor = ThemeUtils.resolveColor(
            context,
            dralalio.launcher.R.attr.primaryColorThinAgainstWhite
        )
        val colors = BadgeColors(primaryColor, -1)
        val badge = BadgeDrawable(context, drawable, colors)
        // Colour lookup and badge construction run in the caller's context, and only the factory
        // call moves to Dispatchers.Default. Its result is returned unchanged.
        return withContext(Dispatchers.Default) {
            IconLoader.Factory.create(iconSource.dispatcher.current(), badge, null, 6)
        }
    }
}
