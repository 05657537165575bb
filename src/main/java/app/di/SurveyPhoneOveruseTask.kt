package app.di

import dralalio.launcher.R
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class SurveyPhoneOveruseTask(private val host: DialogHost2) {
    /** The form ItemHolderHost's "surveyinternal" makes it in (the continuation is the decompiled call's: null, a fresh start). */
    constructor(host: DialogHost2, completion: Continuation<*>?) : this(host)

    suspend fun run() {
        // endTime is read before the calendar moves back seven days, so the range covers the last
        // week ending now; swapping these steps would break it.
        val cal = Calendar.getInstance()
        val endTime = cal.timeInMillis
        cal.add(Calendar.DAY_OF_YEAR, -7)
        val startTime = cal.timeInMillis
        val usage = host.usageRepository.totalUsage(TimeRange(startTime, endTime))
        val dialog = PhoneOveruseDialog(
            host.context.getString(R.string.survey_phone_overuse_whats_this),
            host,
            DurationConverter.convert(usage)
        )
        // The dialog is shown first, then showPhoneOveruseAction is launched in host.scope, so run
        // returns without waiting for it.
        host.dialogs.show(null, dialog)
        val value = DurationConverter.convert(usage)
        host.scope.launch {
            showPhoneOveruseAction(value, host)
        }
    }
}
