package app.di

/**
 * A tap on a notification of the summary that isn't the selected one (NotificationSummaryDialog's rows, `Job`): it
 * becomes the selected row, which shows its full content and whose next tap opens it.
 */
class SummaryEntrySelector(private val dialog: NotificationSummaryDialog) : (Job) -> Unit {
    override fun invoke(row: Job) {
        dialog.model.selectedEntry = row
        dialog.onFinished()
    }
}
