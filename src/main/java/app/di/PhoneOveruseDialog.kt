package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

/**
 * The phone overuse survey's "What's this?" dialog (SurveyPhoneOveruseTask), which stays under the survey's
 * question: [whatsThis] as its title, and what the survey asks with the screen-on time of the last seven days.
 */
class PhoneOveruseDialog(
    private val whatsThis: String,
    private val host: DialogHost2,
    private val totalTimeMillis: Long
) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        val context = host.context
        // as CharSequence: the builder's setTitle(String) is its tag
        builder.setTitle(whatsThis as CharSequence)
        val usage = NumberUtils.formatDuration(totalTimeMillis, context.resources, true, true)
        builder.setMessage(context.getString(R.string.survey_phone_overuse_whats_this_message, usage), false, false)
    }
}
