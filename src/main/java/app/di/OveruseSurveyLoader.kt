/*
 * Builds a survey dialog about the apps used most in the past week. It computes a seven-day window
 * ending now, then fetches up to five top apps on a background dispatcher. It queues a selection
 * dialog with one row per app showing open counts and rounded hours. The selection callback and
 * the confirm button share one answer holder.
 */
package app.di

import android.content.Context
import dralalio.launcher.R
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OveruseSurveyLoader(private val manager: DialogHost2) {
    suspend fun load() {
        // Calendar.add rolls back across month and year boundaries, so an end of January 3 gives a
        // start of December 27 of the prior year.
        val c = Calendar.getInstance()
        val end = c.timeInMillis
        c.add(Calendar.DAY_OF_YEAR, -7)
        val start = c.timeInMillis
        val range = TimeRangeImpl(start = start, endInclusive = end)

        val apps = withContext(Dispatchers.Default) {
            manager.queryTopAppUsage(start, range.endInclusive, 5, true)
        }
        val ctx: Context = manager.context
        manager.dialogQueue.addSelectionDialog { builder ->
            builder.setTitleRes(R.string.survey_app_overuse_title)
            builder.setMessageRes(R.string.survey_app_overuse_message)

            apps.forEach { entry ->
                val info = entry.itemInfo
                val openCount = ctx.getString(
                    R.string.dialog_top_apps_open_count,
                    entry.appLaunchCount + entry.notificationOpenCount
                )
                val useTime = ctx.run {
                    resources.run {
                        // toInt truncates, so 2.9 hours shows as 2 and any app used under an hour
                        // shows 0, with the plural form chosen for that truncated count.
                        val hours = entry.estimatedUsageDuration.toDouble(DurationUnit.HOURS).toInt()
                        getString(
                            R.string.approximated_number,
                            getQuantityString(R.plurals.duration_hours_shortest, hours, hours)
                        )
                    }
                }
                builder.addAppItem(
                    info, info.title,
                    ctx.getString(R.string.survey_app_overuse_app_info_text, openCount, useTime),
                    AppClickListener(info, null),
                    // view type of the short top-apps row
                    202
                )
            }

            // The same holder instance goes to the selection callback and the confirm listener,
            // which ties what was picked to the confirm press.
            val answer = SurveyAnswerHolder()
            // The dialog stays open after a row is picked, so the choice is submitted only through
            // the positive button.
            builder.closeOnSelection = false
            builder.selectionCallback = SurveyConfirmListener(answer, apps, manager)
            builder.ignoreSelectionOnDismiss = false
            builder.addPositiveButtonRes(
                R.string.button_confirm_selection,
                ConfirmClickListener(answer)
            )
            builder.addNegativeButtonRes(
                R.string.survey_answer_decline,
                DeclineClickListener(manager)
            )
            builder.addMessage(
                builder.context.getText(R.string.survey_part_of_wellbeing_initiative),
                true
            )
        }
    }
}
