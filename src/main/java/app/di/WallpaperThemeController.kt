/*
 * Builds a single-choice dialog for the wallpaper text colour mode and defines three stateless
 * page callbacks. WallpaperColorModeInit adds one radio item per mode to a SurveyDialogs builder,
 * passes in the current mode, and attaches a ColorModeCallback. Each object forwards one
 * LauncherPage notification.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.dialog.SurveyDialogs

class WallpaperColorModeInit(
    val colorMode: Int,
    val holder: WallpaperThemeController,
) : Function1<SurveyDialogs<Int>.Builder, Unit> {
    override fun invoke(builder: SurveyDialogs<Int>.Builder) {
        builder.setTitleRes(R.string.pref_on_wallpaper_color_mode)

        // One option per text colour mode
        for (value in listOf(0, 1, 2)) {
            // Each item's value is the mode number, and holder.textColorLabel supplies its label.
            SurveyDialogs.Builder.`addRadioItem$default`(builder, value, 0, holder.textColorLabel(value), 0, null, null, false, 250)
        }

        builder.replaceMatchingItem(colorMode)
        // The callback receives the same starting colorMode and holder as this initializer.
        builder.selectionCallback = ColorModeCallback(colorMode, holder)
        builder.ignoreSelectionOnDismiss = false
    }
}

object DismissAction : Function1<PageLoader.LauncherPage, Unit> {
    override fun invoke(page: PageLoader.LauncherPage) {
        page.onThemeChanged()
    }
}

object PageRefreshAction : Function1<PageLoader.LauncherPage, Unit> {
    override fun invoke(page: PageLoader.LauncherPage) {
        page.onWallpaperChanged()
    }
}

object ClearCacheAction : Function1<PageLoader.LauncherPage, Unit> {
    override fun invoke(page: PageLoader.LauncherPage) {
        page.onDarkModeChanged()
    }
}
