package app.di

import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.dialog.SurveyDialogs
import kotlinx.coroutines.launch

/**
 * The font picker's choice: a font other than the one in use ([current]) is applied by a
 * [FontApplyJob] on the font manager's scope. The Pro font opens its own dialog (FontDialogAction:
 * apply it, or get Pro first), and the custom font in use, whose tile says "tap to change", opens
 * its hybrid mode dialog (FontHybridModeAction).
 */
class FontSelectAction(
    private val fontManager: FontManager,
    private val current: BaseMarker,
) : (SurveyDialogs<BaseMarker>, Collection<BaseMarker>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheet: SurveyDialogs<BaseMarker>, selected: Collection<BaseMarker>) {
        val choice = selected.firstOrNull() ?: return
        when {
            choice == current && choice == StandardFontOption(1) ->
                DialogHost.DialogHostKt.createViewModelFor(fontManager.dialog, FontHybridModeAction(fontManager) as DialogBuilder.() -> Unit)
            choice == current -> return
            choice == StandardFontOption(3) ->
                DialogHost.DialogHostKt.createViewModelFor(fontManager.dialog, FontDialogAction(fontManager) as DialogBuilder.() -> Unit)
            else -> fontManager.scope.launch { FontApplyJob(choice, fontManager).run() }
        }
    }
}
