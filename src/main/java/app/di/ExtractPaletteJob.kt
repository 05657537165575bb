package app.di

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.os.Build

/** The Material You accent tones 100..900 that WallpaperColorSync.pickTonalColor steps through. */
private val ACCENT_TONES = intArrayOf(
    android.R.color.system_accent1_100, android.R.color.system_accent1_200,
    android.R.color.system_accent1_300, android.R.color.system_accent1_400,
    android.R.color.system_accent1_500, android.R.color.system_accent1_600,
    android.R.color.system_accent1_700, android.R.color.system_accent1_800,
    android.R.color.system_accent1_900
)

/**
 * Reads the wallpaper's colours (the ones handed to [sync], else the system wallpaper's) and makes
 * the launcher's palette of them: the primary colour (with Material You, moved to the accent tone
 * nearest to it), whether the wallpaper wants dark text and a dark background. Null when the
 * wallpaper reports no colours.
 */
fun ExtractPaletteJob(sync: WallpaperColorSync): WallpaperColorSync.Output? {
    if (!BuildFlags.wallpaperColorsEnabled) return null
    val colors: WallpaperColors = sync.wallpaperColors
        ?: sync.wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM)
        ?: return null
    val primary = colors.primaryColor.toArgb()
    val hints = if (Build.VERSION.SDK_INT >= 31) colors.colorHints else 0
    val extracted = WallpaperColorSync.ExtractedWallpaperColors(
        primary, colors.secondaryColor?.toArgb(), colors.tertiaryColor?.toArgb(), hints
    )
    val isTextDark: Boolean
    val isBackgroundDark: Boolean
    if (Build.VERSION.SDK_INT >= 31) {
        isTextDark = hints and WallpaperColors.HINT_SUPPORTS_DARK_TEXT != 0
        isBackgroundDark = hints and WallpaperColors.HINT_SUPPORTS_DARK_THEME != 0
    } else {
        // Without the system's hints: a light primary colour wants dark text, a dark one a dark
        // background.
        val luminance = androidx.core.graphics.ColorUtils.calculateLuminance(primary)
        isTextDark = luminance > 0.5
        isBackgroundDark = luminance < 0.25
    }
    val tonal = if (BuildFlags.isMaterialYouEnabled) sync.pickTonalColor(extracted, ACCENT_TONES) ?: primary else primary
    val flags = (if (isBackgroundDark) 2 else 0) or (if (isTextDark) 1 else 0)
    val palette = TintSpec.fromWallpaper(sync.context, tonal, flags) ?: return null
    return WallpaperColorSync.Output(palette, isTextDark, isBackgroundDark)
}
