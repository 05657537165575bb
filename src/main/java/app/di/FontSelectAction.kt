package app.di

import dralalio.launcher.dialog.SurveyDialogs
import kotlinx.coroutines.launch

/**
 * The font picker's choice: a font other than the one in use ([current]) is applied by a
 * [FontApplyJob] on the font manager's scope.
 */
class FontSelectAction(
    private val fontManager: FontManager,
    private val current: BaseMarker,
) : (SurveyDialogs<BaseMarker>, Collection<BaseMarker>) -> Unit {
    override fun invoke(sheet: SurveyDialogs<BaseMarker>, selected: Collection<BaseMarker>) {
        val choice = selected.firstOrNull() ?: return
        if (choice == current) return
        fontManager.scope.launch { FontApplyJob(choice, fontManager).run() }
    }
}
