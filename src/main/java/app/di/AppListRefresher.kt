/*
 * Splits the active notifications on the SettingsHolder.defaultSettings context, then posts only
 * the reminder half as a batch.
 */
package app.di

import kotlinx.coroutines.withContext

class AppListRefresher(private val model: NotificationBatcher) {

    suspend fun refresh() {
        val (reminders, _) = withContext(SettingsHolder.defaultSettings) {
            model.partitionActiveNotifications()
        }
        model.postBatchedReminders(reminders, false)
    }

}
