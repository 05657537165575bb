package app.di

import android.view.View
import dralalio.launcher.backend.model.common.TakeoutRequestError
import dralalio.launcher.backend.model.common.TakeoutRequestErrorResponse
import dralalio.launcher.dialog.SimpleSheetDialog

// The names the data takeout sheet (J80, AnalyticsRequestHandler) reads that no file of the first commit declares.

/** What the takeout sheet tells of a refused request: the backend's error codes as the sheet groups them. */
object TakeoutRequestResponse {
    enum class Status {
        /** No report of this device has been processed (NO_SUCH_REPORT): there is nothing to send. */
        NOTHING_PROCESSED,

        /** The request's token was refused for the phone's clock (TOO_MUCH_CLOCK_DRIFT). */
        CLOCK_NOT_IN_SYNC,

        /** Any other refusal (a missing or malformed id or token): the app's own error. */
        OTHER,
    }
}

/** The refusal's status for the sheet (doubt: the codes' reading from the sheet's texts; the backend names no status). */
val TakeoutRequestErrorResponse.status: TakeoutRequestResponse.Status
    get() = when (reason) {
        TakeoutRequestError.NO_SUCH_REPORT -> TakeoutRequestResponse.Status.NOTHING_PROCESSED
        TakeoutRequestError.TOO_MUCH_CLOCK_DRIFT -> TakeoutRequestResponse.Status.CLOCK_NOT_IN_SYNC
        else -> TakeoutRequestResponse.Status.OTHER
    }

/** The takeout's "Open link" button: the download link in the browser. */
class OpenLinkAction(private val link: String) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) = Opener.openUrl(view.context, link)
}

/** A failed takeout request logged with what was asked (the backend client's log: the app's error log). */
fun ApiClient2.logError(error: Throwable, message: String) = app.di.logError(error, message)
