package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.SurveyDialogs

/** The answers' keys: more, about as much, less than expected (declining has none, so it selects nothing). */
private const val ANSWER_MORE_THAN_EXPECTED = 5
private const val ANSWER_ABOUT_WHAT_EXPECTED = 6
private const val ANSWER_LESS_THAN_EXPECTED = 7

private fun SurveyDialogs<Int>.Builder.addAnswer(key: Int?, titleRes: Int) {
    addItem(4, key, context.getText(titleRes), null, null, null, false, true)
}

/**
 * The phone overuse survey's question (SurveyPhoneOveruseTask's follow-up): the last seven days' screen-on time
 * and its daily average, and how it compares with what the user expected. An answer is stored in the Survey table
 * (the usage report sends it) by MessageInsertJob, which then asks which apps were used too much. Once the sheet is closed,
 * answered or not, the survey is no longer offered.
 */
suspend fun showPhoneOveruseAction(totalTimeMillis: Long, host: DialogHost2) {
    val context = host.context
    // The message shows the average time per day of the week
    val dailyMillis = totalTimeMillis / 7
    val total = NumberUtils.formatDuration(totalTimeMillis, context.resources, true, true)
    val daily = NumberUtils.formatDuration(dailyMillis, context.resources, true, true)
    val selected = host.dialogs.collectState<Int> {
        setTitle(context.getString(R.string.survey_phone_overuse_title, total))
        addMessage(context.getString(R.string.survey_phone_overuse_message, daily), false)
        addAnswer(ANSWER_MORE_THAN_EXPECTED, R.string.survey_phone_overuse_answer_more_than_expected)
        addAnswer(ANSWER_ABOUT_WHAT_EXPECTED, R.string.survey_phone_overuse_answer_about_what_expected)
        addAnswer(ANSWER_LESS_THAN_EXPECTED, R.string.survey_phone_overuse_less_than_expected)
        addAnswer(null, R.string.survey_answer_decline)
        addMessage(context.getText(R.string.survey_part_of_wellbeing_initiative), true)
    }
    val answer = selected.firstOrNull()
    if (answer != null) {
        // the first commit's SelectionAction: the answer is stored, then the app overuse question follows
        MessageInsertJob(totalTimeMillis, answer, host).run()
    }
    host.statsSource.setShowOveruseSurvey(false)
}
