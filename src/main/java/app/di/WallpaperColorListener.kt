package app.di

import android.app.WallpaperColors
import android.app.WallpaperManager

/** Hands the system wallpaper's new colours to the theme controller when they change. */
class WallpaperColorListener(private val controller: WallpaperThemeController) : WallpaperManager.OnColorsChangedListener {
    override fun onColorsChanged(colors: WallpaperColors?, which: Int) {
        if (which and WallpaperManager.FLAG_SYSTEM != 0)
            controller.onWallpaperColorsChanged(false, false, colors)
    }
}
