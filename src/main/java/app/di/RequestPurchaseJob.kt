/*
 * Looks up the manage-purchase URL for an account and opens it from the sheet item's context. A
 * server connection failure or a null URL is reported to the tracker instead, and nothing is
 * opened.
 */
package app.di

import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.util.ServerConnectionException

class RequestPurchaseJob(
    private val presenter: ProPurchasePresenter2,
    private val request: AccountInfo,
    private val dialog: SelectionSheet<Int>.Item,
) {
    /** The form PurchaseRequestFunction builds (with the launch's completion, which kotlin's launch hands on itself). */
    constructor(
        presenter: ProPurchasePresenter2,
        request: AccountInfo,
        dialog: SelectionSheet<Int>.Item,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
    ) : this(presenter, request, dialog)

    suspend fun run() {
        val manageUrl = try {
            presenter.launchConfig.getManageUrl(request)
        } catch (exception: ServerConnectionException) {
            presenter.tracker.report(exception, null)
            // Returning here skips the open step, because no URL exists after a failed lookup.
            return
        }
        // A null result is not an exception, so it is reported by wrapping it in a
        // NullPointerException.
        if (manageUrl != null) {
            dialog.context.openUrl(manageUrl)
        } else {
            presenter.tracker.report(NullPointerException("No manage purchase URL available"), null)
        }
    }
}
