package app.di

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.dialog.SurveyDialogs

/**
 * The sheet that asks the user to join the wellbeing research (MorningModeController, when morning mode is switched
 * on without the advanced usage analytics): [titleRes] over the research's opt-in text, and a button that switches the
 * advanced usage analytics on, as the analytics sheet's wellbeing research switch does. The home screen's wellbeing
 * card opens it too (its "More").
 */
class JoinWellbeingInitiative(
    private val titleRes: Int,
    private val model: ListAdapter,
) : (SurveyDialogs<Int>.Builder) -> Unit {
    override fun invoke(builder: SurveyDialogs<Int>.Builder) {
        // The home card's sheet (Dispatcher2's WELLBEING_ANALYTICS_OPT_IN) names no title: the initiative's own
        builder.setTitleRes(if (titleRes != 0) titleRes else R.string.morning_mode_join_wellbeing_initiative)
        builder.addMessageRes(R.string.wellbeing_research_opt_in)
        builder.addPositiveButton(R.string.button_enable) { _: View ->
            PreferenceUtils.saveBoolean(
                model.usageAnalyticsController.preferences,
                "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED",
                true
            )
        }
        // the initiative's help article: the first commit's WellbeingLinkAction, on the sheet's builder (DialogHost.launch builds SelectionSheets)
        @Suppress("UNCHECKED_CAST")
        builder.addNegativeButtonRes(R.string.button_learn_more, WellbeingLinkAction(builder as SelectionSheet<Int>.Host) as (View) -> Unit)
    }
}
