package app.di

/**
 * A notification as the notification summary (ItemSyncSession, NotificationSummaryDialog) lists it:
 * grouped under its app (and user), with its texts for the group's header and rows.
 */
class ItemWrapper(@JvmField val item: NotificationItem) {
    /** The notification's laid-out content (the popup row Job binds it; built once per notification). */
    val layout: NotificationLayout
        get() = item.layout

    /** The summary's groups are the apps: one header for all notifications of an app and user. */
    val groupKey: AppKey
        get() = item.appKey

    /** The notification's title and text as it shows them. */
    val content: Content
        get() = Content(item.viewModel.title, item.viewModel.text)

    class Content(val title: CharSequence?, val body: CharSequence?)
}
