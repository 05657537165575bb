package dralalio.launcher.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.service.notification.NotificationListenerService
import org.robolectric.util.ReflectionHelpers
import android.service.notification.StatusBarNotification
import app.di.AppKey
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notifications part's jobs, driven from where the program starts them. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    @After
    fun tearDown() = resetStart()

    private fun notification(text: String) =
        Notification.Builder(RuntimeEnvironment.getApplication(), "chat").setContentTitle("Ann")
            .setContentText(text).setSmallIcon(android.R.drawable.sym_def_app_icon).build()

    /** Posts as the system does: the notification with its ranking (channel "chat"). */
    private fun post(service: NotificationListener, id: Int, text: String): StatusBarNotification {
        val key = shadowOf(service).addActiveNotification("dralalio.launcher", id, notification(text))
        val ranking = NotificationListenerService.Ranking()
        ReflectionHelpers.setField(ranking, "mKey", key)
        shadowOf(ranking).setChannel(NotificationChannel("chat", "Chat", NotificationManager.IMPORTANCE_HIGH))
        val posted = service.activeNotifications.first { it.key == key }
        service.onNotificationPosted(posted, NotificationListenerService.RankingMap(arrayOf(ranking)))
        return posted
    }

    // J44: with access granted the system connects the listener and posts a notification; the listener groups it under its app
    @Test
    fun listenerGroupsPostedNotificationsPerApp() {
        startLauncher()
        val service = Robolectric.buildService(NotificationListener::class.java).create().get()
        service.onListenerConnected()
        val posted = post(service, 7, "Lunch?")
        val group = service.notificationGroups.getNotification(AppKey(posted.packageName, posted.user))
        assertEquals("Lunch?", group!!.queue.single().notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
