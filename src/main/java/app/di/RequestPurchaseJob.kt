package app.di

import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.util.ServerConnectionException

class RequestPurchaseJob(
    private val presenter: ProPurchasePresenter2,
    private val request: AccountInfo,
    private val dialog: SelectionSheet<Int>.Item,
) {
    suspend fun run() {
        val manageUrl = try {
            presenter.launchConfig.getManageUrl(request)
        } catch (exception: ServerConnectionException) {
            presenter.tracker.report(exception, null)
            return
        }
        // A null URL is reported as a NullPointerException instead of opening a link.
        if (manageUrl != null) {
            dialog.context.openUrl(manageUrl)
        } else {
            presenter.tracker.report(NullPointerException("No manage purchase URL available"), null)
        }
    }
}
