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
) {

    suspend operator fun invoke(dialog: SimpleSheetDialog, view: View) {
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
            // On a connection failure the dialog is shown, but its content is not set here.
            dialog.show()
            repository.eventLogger.logError(
                e, dialog.context.getString(dralalio.launcher.R.string.analytics_request_data)
            )
            reportError(e)
        }
    }
}
