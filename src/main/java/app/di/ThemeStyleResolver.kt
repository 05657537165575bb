package app.di

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Picks one of a theme's variants for WallpaperThemeController ([theme]): with dark text when the
 * text over the wallpaper is dark, black when the user chose black as the dark theme and the dark
 * theme is on (the controller's night-mode override, else the system's).
 */
class ThemeStyleResolver(val theme: WallpaperThemeController) {

    fun palette(): TintSpec = theme.currentPalette

    private fun isBlack(): Boolean {
        if (!theme.useBlackAsDarkTheme) return false
        val night = theme.nightModeOverride
        return night ?: ((Resources.getSystem().configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
    }

    fun selectStyle(normal: Int, black: Int): Int = if (isBlack()) black else normal

    fun selectHomeStyle(normal: Int, darkText: Int, black: Int, darkTextBlack: Int): Int =
        if (theme.darkText) selectStyle(darkText, darkTextBlack) else selectStyle(normal, black)
}
