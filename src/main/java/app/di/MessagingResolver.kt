package app.di

/**
 * The apps that the notification onboarding looks through for a messaging app to show its preview with
 * (NotificationAccessHelper.findMessagingConversation): the app items of the home model that the user sees.
 */
class MessagingResolver(private val model: ModelApi) {

    fun loadApps(): List<AppShortcutItem> = model.getVisibleSlotItems()
}
