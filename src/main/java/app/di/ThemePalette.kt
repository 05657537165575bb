package app.di

import android.content.Context

/** The launcher's palette made from a wallpaper's seed colour, as WallpaperPaletteLoader asks for it: a [TintSpec]. */
class ThemePalette(@JvmField val tintSpec: TintSpec) {
    companion object {
        /** The palette for [seedColor]; [colorHints] bit 0: dark text, bit 1: dark background. Null for no colour. */
        fun fromSeedColor(context: Context, seedColor: Int, colorHints: Int): ThemePalette? =
            TintSpec.fromWallpaper(context, seedColor, colorHints)?.let(::ThemePalette)
    }
}
