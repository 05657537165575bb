package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.SelectionSheet

class WallpaperColorModeInit(
    val colorMode: Int,
    val holder: WallpaperThemeController,
) : Function1<SelectionSheet.Builder, Unit> {
    override fun invoke(builder: SelectionSheet.Builder) {
        builder.setTitleRes(R.string.pref_on_wallpaper_color_mode)

        // One option per text colour mode
        for (value in listOf(0, 1, 2)) {
            builder.addItem(value, holder.textColorLabel(value))
        }

        builder.replaceMatchingItem(colorMode)
        builder.selectionCallback = DarkTextModeUpdater(colorMode, holder)
        builder.ignoreSelectionOnDismiss = false
    }
}

object DismissAction : Function1<ApiClient.LauncherPage, Unit> {
    override fun invoke(page: ApiClient.LauncherPage) {
        page.dismiss()
    }
}

object RefreshAction : Function1<ApiClient.LauncherPage, Unit> {
    override fun invoke(page: ApiClient.LauncherPage) {
        page.refresh()
    }
}

object ClearCacheAction : Function1<ApiClient.LauncherPage, Unit> {
    override fun invoke(page: ApiClient.LauncherPage) {
        page.clearCache()
    }
}
