package app.di

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.core.graphics.ColorUtils as AndroidColorUtils

/**
 * The colours the launcher takes from the wallpaper: its primary colour, the title and body text
 * colours and the background and large-surface colours that go with it, and the tint family
 * (0..8, the order of WallpaperThemeController's tinted themes) used where Material You is not
 * available. Stored under WallpaperThemeController's WALLPAPER_* keys.
 */
data class TintSpec(
    @JvmField
    val primaryColor: Int,
    val titleTextColor: Int,
    val bodyTextColor: Int,
    @JvmField
    val backgroundColor: Int,
    val largeSurfaceColor: Int,
    val fallbackColorFamily: Int
) {

    /** The plate behind an icon drawn in [primaryColor] (the media card's empty artwork): the large-surface tint. */
    val secondaryColor: Int
        get() = largeSurfaceColor

    /**
     * A floating button that blends in with the wallpaper (AuthProvider's TintResolver): its icon in
     * [primaryColor] on a [largeSurfaceColor] plate, as the media card's empty artwork.
     */
    @JvmField
    val tint: Int = primaryColor

    /** That button's background colour (see [tint]). */
    @JvmField
    val fallback: Int = largeSurfaceColor

    /** The wallpaper's colour as the Kustom bridge sends it ("wallpaper-color"): [primaryColor]. */
    @JvmField
    val wallpaperColor: Int = primaryColor

    /** The text colour over that wallpaper colour ("on-wallpaper-color"): [titleTextColor]. */
    @JvmField
    val onWallpaperColor: Int = titleTextColor

    /** The scrollbar handle's letter and icons (ThemeColorUpdater): the title text colour. */
    @JvmField
    val textColor: Int = titleTextColor

    /** The scrollbar handle's plate (ThemeColorUpdater): the primary colour. */
    @JvmField
    val tintColor: Int = primaryColor

    fun saveTo(editor: SharedPreferences.Editor) {
        editor.putInt(WallpaperThemeController.PREF_WALLPAPER_PRIMARY_COLOR, primaryColor)
        editor.putInt(WallpaperThemeController.PREF_WALLPAPER_PRIMARY_TITLE_TEXT_COLOR, titleTextColor)
        editor.putInt(WallpaperThemeController.PREF_WALLPAPER_PRIMARY_BODY_TEXT_COLOR, bodyTextColor)
        editor.putInt(WallpaperThemeController.PREF_WALLPAPER_COLOR_PRIMARY_BACKGROUND, backgroundColor)
        editor.putInt(WallpaperThemeController.PREF_WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE, largeSurfaceColor)
        editor.putInt(WallpaperThemeController.PREF_WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY, fallbackColorFamily)
    }

    companion object {
        /** The hue (degrees) at the middle of each tint family, in the families' order. */
        private val FAMILY_HUES = floatArrayOf(231f, 36f, 4f, 291f, 250f, 199f, 174f, 88f, 54f)

        /** The palette before any wallpaper colour is known: the indigo family on a dark surface. */
        @JvmStatic
        fun fromDefault(context: Context): TintSpec = fromWallpaper(context, DEFAULT_PRIMARY, 2)!!

        /**
         * The palette for a wallpaper whose primary colour is [primary]; [flags] bit 0: the
         * wallpaper wants dark text, bit 1: it wants a dark background. Null for no colour.
         */
        @JvmStatic
        fun fromWallpaper(context: Context, primary: Int, flags: Int): TintSpec? {
            if (primary == 0) return null
            val darkText = flags and 1 != 0
            val darkBackground = flags and 2 != 0
            val opaque = AndroidColorUtils.setAlphaComponent(primary, 255)
            val title = if (darkText) Color.BLACK else Color.WHITE
            // Body text is the title colour at 70 %, as secondary text.
            val body = AndroidColorUtils.setAlphaComponent(title, 179)
            val background = AndroidColorUtils.blendARGB(opaque, if (darkBackground) Color.BLACK else Color.WHITE, 0.8f)
            val largeSurface = AndroidColorUtils.blendARGB(opaque, if (darkBackground) Color.BLACK else Color.WHITE, 0.6f)
            return TintSpec(opaque, title, body, background, largeSurface, colorFamily(opaque))
        }

        /** The tint family whose hue is nearest to [color]'s. */
        @JvmStatic
        fun colorFamily(color: Int): Int {
            val hsl = FloatArray(3)
            AndroidColorUtils.colorToHSL(color, hsl)
            var best = 0
            var bestDistance = Float.MAX_VALUE
            FAMILY_HUES.forEachIndexed { index, hue ->
                val distance = WallpaperColorSync.hueDistance(hsl[0], hue)
                if (distance < bestDistance) {
                    best = index
                    bestDistance = distance
                }
            }
            return best
        }

        private const val DEFAULT_PRIMARY = 0xFF3F51B5.toInt()
    }
}
