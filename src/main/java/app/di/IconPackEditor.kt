package app.di

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build

/**
 * The app's own "dots" icon pack ("~dots~" in IconPackManager): each app's monochrome (themed)
 * icon layer, tinted for the dark or light page, on a round plate of the opposite tone. An icon
 * without a monochrome layer (or before Android 13, which has none) gets no dots icon, so the
 * app's own icon stays.
 */
open class IconPackEditor(
    @JvmField val context: Context,
    private val pageLoader: PageLoader
) : CustomIconProvider {

    override fun loadIcon(context: Context, key: PackageKey, fallback: () -> Drawable?, iconSize: Int): Drawable? =
        fallback()?.let { dotsIcon(it) }

    override fun getIcon(context: Context, shortcut: ShortcutRecord, drawable: Drawable, iconSize: Int): Drawable? =
        dotsIcon(drawable)

    override fun isComplete(): Boolean = true

    private fun isDark(): Boolean =
        pageLoader.nightModeOverride ?: ((context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)

    /** The dots icon of a stored item (IconDecoder): its activity's icon, else its app's, made dots. */
    fun dotsIconFor(shortcut: ShortcutRecord): Drawable? {
        val packageManager = context.packageManager
        val icon = try {
            val className = shortcut.className
            if (className != null) {
                packageManager.getActivityIcon(ComponentName(shortcut.packageName, className))
            } else {
                packageManager.getApplicationIcon(shortcut.packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: return null
        return dotsIcon(icon)
    }

    private fun dotsIcon(icon: Drawable): Drawable? {
        if (Build.VERSION.SDK_INT < 33 || icon !is AdaptiveIconDrawable) return null
        val monochrome = icon.monochrome ?: return null
        val dark = isDark()
        val plate = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(if (dark) Color.BLACK else Color.WHITE)
        }
        val glyph = (monochrome.constantState?.newDrawable(context.resources) ?: monochrome).mutate()
        glyph.setTint(if (dark) Color.WHITE else Color.BLACK)
        // The monochrome layer has the adaptive icon's safe-zone margins: bring it to the plate
        // (a fraction of whatever size the icon is drawn at).
        return LayerDrawable(arrayOf(plate, InsetDrawable(glyph, -AdaptiveIconDrawable.getExtraInsetFraction())))
    }
}
