package app.di

import android.view.View
import dralalio.launcher.backend.model.common.TakeoutRequestOkResponse
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.dialog.createViewModelFor
import dralalio.launcher.R
import dralalio.launcher.util.ServerConnectionException
import kotlinx.serialization.SerializationException

/**
 * Turns the outcome of a takeout request into the content of a bottom sheet dialog, one layout per
 * outcome.
 */
class AnalyticsRequestHandler(
    private val repository: UsageAnalyticsController
) : suspend (SimpleSheetDialog, View) -> Unit {
    /** The form AnalyticsOptOutAction makes it in (the continuation is the decompiled call's: null, a fresh start). */
    constructor(repository: UsageAnalyticsController, completion: kotlin.coroutines.Continuation<*>?) : this(repository)

    override suspend operator fun invoke(dialog: SimpleSheetDialog, view: View) {
        try {
            val response =
                repository.requestTakeout() as TakeoutRequestOkResponse // Suspension point
            // The dialog is shown only after the request returns, so a slow request shows nothing
            // until it ends.
            dialog.show()
            val link = response.link

            createViewModelFor(repository.bucketer) {
                setContentRes(R.string.analytics_request_data_successful_title)
                setIconRes(R.string.analytics_request_data_successful_summary)
                setSizeRes(
                    R.string.button_open_link,
                    action = OpenLinkAction(link = link)
                )
                // Passing null leaves only the open-link button on success.
                setSecondaryButton(null)

            }

        } catch (e: UsageAnalyticsController.TakeoutRequestFailedException) {

            dialog.show()

            createViewModelFor(repository.bucketer) {
                setContentRes(R.string.analytics_request_data)
                // Statuses other than the two handled ones are reported as errors and shown as an
                // unknown error.
                when (e.response.status) {

                    TakeoutRequestResponse.Status.NOTHING_PROCESSED -> {
                        setIconRes(R.string.analytics_request_data_nothing_processed)
                        setSizeRes(R.string.button_okay)
                    }

                    TakeoutRequestResponse.Status.CLOCK_NOT_IN_SYNC -> {
                        setIconRes(R.string.analytics_request_clock_not_in_sync)
                        setSizeRes(
                            R.string.analytics_request_open_clock_settings,
                            action = ClockSettingsAction()
                        )
                        setSecondaryButton(null)
                    }

                    else -> {
                        reportError(e)
                        setIconRes(R.string.error_unknown)
                        setSizeRes(R.string.button_okay)
                    }
                }
            }

        } catch (e: SerializationException) {
            reportError(e)

            dialog.show()
            createViewModelFor(repository.bucketer) {
                setContentRes(R.string.analytics_request_data)
                setIconRes(R.string.error_unknown)
                setSizeRes(R.string.button_okay)
            }

        } catch (e: ServerConnectionException) {
            // On a connection failure the sheet closes and the error handler shows the matching dialog
            // (an outdated build's, the unreachable server's or the error report's).
            dialog.show()
            repository.errorReporter.onError(e, dialog.context.getString(R.string.analytics_request_data))
            repository.eventLogger.logError(
                e, dialog.context.getString(dralalio.launcher.R.string.analytics_request_data)
            )
            reportError(e)
        }
    }
}

// The takeout sheet's DialogBuilder calls under this file's names: the message (setIconRes with its defaults: no links,
// not selectable), the positive button with its action (setImageRes with its defaults: closes on press; none: it only
// closes), a second button, the cancel button (setCustomView), only with an action: null leaves the positive one alone.
private fun dralalio.launcher.dialog.DialogBuilder.setIconRes(messageRes: Int) = setIconRes(messageRes, false, false)

@Suppress("UNCHECKED_CAST")
private fun dralalio.launcher.dialog.DialogBuilder.setSizeRes(textRes: Int, action: Any? = null) =
    setImageRes(textRes, 0, false, false, true, action as Function3<SimpleSheetDialog, View, kotlin.coroutines.Continuation<Unit>, Any?>?)

@Suppress("UNCHECKED_CAST")
private fun dralalio.launcher.dialog.DialogBuilder.setSecondaryButton(action: Any?) {
    if (action != null) setCustomView(action as Function3<SimpleSheetDialog, View, kotlin.coroutines.Continuation<Unit>, Any?>)
}

private fun reportError(e: Throwable) = ErrorReporter.reportError(e)

