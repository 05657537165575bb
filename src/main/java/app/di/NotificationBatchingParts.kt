package app.di

import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.session.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The names that the notification sheet's batching switch (NotificationBatchingCallback, J47) and the
 * permission request it launches (requestNotificationPermission) call.
 */

/** The permission request as the switch launches it on the session's scope (the continuation is the decompiled call's: null). */
class NotificationPermissionRequester(
    private val listener: NotificationListener,
    private val viewModel: NotificationHelper,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestNotificationPermission(listener, viewModel)
}

/** What collects the notifications into the summary: the running listener's batcher (NotificationBatcher). */
interface AbstractView {
    fun collect()
}

/** The notification summary as the session helper finds it: the batcher of the running listener, while batching runs. */
class NotificationSummaryProvider {
    fun getCollector(): AbstractView? = NotificationListener.getInstance()?.batchRunner
}

/** The permission service's request (true when granted). */
suspend fun PermissionChecker.request(permission: String): Boolean = requestPermission(permission)

/** Where the session helper's sheets are shown: its dialog host. */
val NotificationHelper.observerRegistry: DialogHost
    get() = dialogHost

/** Shows the notification sheet again, with the settings as they now are. */
fun DialogHost.register(sheet: NotificationSettingsBuilder) = post(sheet)
