package app.di

import androidx.core.content.edit
import dralalio.launcher.dialog.SurveyDialogs

/**
 * The selection callback of the text colour mode sheet (WallpaperColorModeInit): a mode other than
 * the one the sheet opened with is stored and applied to the home screen's text at once, as
 * [WallpaperThemeController.applyBackgroundMode] does for the background mode.
 */
class DarkTextModeUpdater(
    val colorMode: Int,
    val holder: WallpaperThemeController,
) : Function2<SurveyDialogs<Int>, Collection<Int>, Unit> {
    override fun invoke(dialog: SurveyDialogs<Int>, selection: Collection<Int>) {
        val selectedMode = selection.firstOrNull() ?: return
        if (selectedMode != colorMode) {
            holder.preferences.edit {
                putInt(WallpaperThemeController.PREF_DARK_TEXT_MODE, selectedMode)
            }
            holder.updateDarkTextMode(selectedMode)
        }
    }
}
