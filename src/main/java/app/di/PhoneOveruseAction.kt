package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The phone overuse survey's question (SurveyPhoneOveruseTask's follow-up): the first commit's PhoneOveruseSurveyJob, this
 * call's body, shows it (PhoneOveruseDialogSetup: the last seven days' screen-on time, its daily average, and how it
 * compares with what the user expected). Its answer goes to SelectionAction: stored in the Survey table (the usage report
 * sends it) by MessageInsertJob, which then asks which apps were used too much; declined or closed, the survey is
 * offered no more.
 */
suspend fun showPhoneOveruseAction(totalTimeMillis: Long, host: DialogHost2) = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (PhoneOveruseSurveyJob(totalTimeMillis, host, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/**
 * The question's result listener under the name PhoneOveruseDialogSetup gives it: the first commit's SelectionAction, with
 * the same review and week's screen time (the sheet and the chosen answer, or null when declined).
 */
class PhoneOveruseResultListener(host: DialogHost2, totalTimeMillis: Long) :
    Function2<Any?, Any?, Any?> by SelectionAction(host, totalTimeMillis)
