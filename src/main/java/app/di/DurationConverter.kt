package app.di

import kotlin.time.Duration

/** The phone overuse survey's usage time as the dialogs show and store it (SurveyPhoneOveruseTask): whole milliseconds. */
object DurationConverter {
    fun convert(duration: Duration): Long = duration.inWholeMilliseconds
}
