package dralalio.launcher.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.view.View
import android.widget.TextView
import android.content.ComponentName
import android.provider.Settings
import dralalio.launcher.core.tap
import dralalio.launcher.core.addFavouriteApp
import dralalio.launcher.core.homeRow
import dralalio.launcher.R
import dralalio.launcher.core.settle
import dralalio.launcher.ui.HomeActivity
import org.robolectric.annotation.GraphicsMode
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.preference.PreferenceManager
import java.util.SimpleTimeZone
import java.util.TimeZone
import android.service.notification.NotificationListenerService
import org.robolectric.util.ReflectionHelpers
import android.os.Process
import android.service.notification.StatusBarNotification
import app.Dispatcher2
import app.di.AppKey
import app.di.NotificationItem
import app.di.ShortcutStore
import dralalio.launcher.dialog.DialogContentHost
import dralalio.launcher.dialog.DialogHost
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import dralalio.launcher.savesystem.Database
import org.junit.Assert.assertTrue
import java.time.Duration
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.texts
import dralalio.launcher.core.find
import dralalio.launcher.core.installApp
import dralalio.launcher.core.touchScrollbar
import android.view.MotionEvent
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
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

    private fun notification(text: String, time: Long, more: Notification.Builder.() -> Unit) =
        Notification.Builder(RuntimeEnvironment.getApplication(), "chat").setContentTitle("Ann")
            .setContentText(text).setWhen(time).setSmallIcon(android.R.drawable.sym_def_app_icon).apply(more).build()

    /** Posts as the system does: the notification with its ranking (channel "chat"). */
    private fun post(service: NotificationListener, id: Int, text: String, importance: Int = NotificationManager.IMPORTANCE_HIGH,
                     pkg: String = "dralalio.launcher", more: Notification.Builder.() -> Unit = {}): StatusBarNotification {
        val time = System.currentTimeMillis() + id * 60_000L
        val key = shadowOf(service).addActiveNotification(StatusBarNotification(pkg, pkg, id, null,
            Process.myUid(), 0, notification(text, time, more), Process.myUserHandle(), null, time))
        val ranking = NotificationListenerService.Ranking()
        ReflectionHelpers.setField(ranking, "mKey", key)
        ReflectionHelpers.setField(ranking, "mImportance", importance) // the channel's, with its badge shown
        ReflectionHelpers.setField(ranking, "mShowBadge", true)
        shadowOf(ranking).setChannel(NotificationChannel("chat", "Chat", importance))
        val posted = service.activeNotifications.first { it.key == key }
        service.onNotificationPosted(posted, NotificationListenerService.RankingMap(arrayOf(ranking)))
        return posted
    }

    /** The listener as the system starts it once the user has granted notification access: the app's service that the
     *  manifest declares for the listener interface (behind the bind permission), bound and connected. */
    private fun connectedListener(): NotificationListener {
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.packageName)
        val declared = app.packageManager.queryIntentServices(bind, 0).single().serviceInfo
        assertEquals(android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, declared.permission)
        val service = Class.forName(declared.name).asSubclass(NotificationListener::class.java)
        return Robolectric.buildService(service, bind.setClassName(app, declared.name)).create().bind().get().apply { onListenerConnected() }
    }

    /** The program past the first-run setup with the notification summary and its silent option on, notifications allowed. */
    private fun startWithSilentBatching(): org.koin.core.Koin {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
            .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit()
        return startLauncherAfterSetup()
    }

    private fun NotificationItem.text() = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    // J44: with access granted the system connects the listener and posts a notification; the listener groups it under its app
    @Test
    fun listenerGroupsPostedNotificationsPerApp() {
        startLauncher()
        val service = connectedListener()
        val posted = post(service, 7, "Lunch?")
        val group = service.notificationGroups.getNotification(AppKey(posted.packageName, posted.user))
        assertEquals("Lunch?", group!!.queue.single().text())
    }

    // J44: the access onboarding's Cancel (RegistryUpdateSuspendLambda) opens the sheet that turns notification features off or keeps them
    @Test
    fun accessOnboardingCancelAsksToTurnNotificationFeaturesOff() {
        val koin = startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.lifecycleScope.launch { koin.get<NotificationAccessHelper>().showAccessOnboarding() }
        awaitMain { find(home.window.decorView, home.getString(R.string.notification_onboarding_legacy_access_message)) != null }
        home.tap("Cancel")
        awaitMain { find(home.window.decorView, home.getString(R.string.notification_access_cancellation_title)) != null }
        assertTrue(texts(home.window.decorView).toString(), texts(home.window.decorView).contains(home.getString(R.string.notification_access_cancellation_title)))
    }

    // J45: with dots on (the onboarding's enable), an app's newest notification is its row's preview in the all-apps page
    // (SearchAppsController's app rows through the notification transform), which the app's section on home's scrollbar
    // shows; a message that comes while the page shows becomes the row's preview
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun appRowPreviewsItsNewestNotification() {
        val koin = startLauncherAfterSetup()
        koin.get<NotificationController>().applySetting(koin.get<Dispatcher2>(), true)
        installApp("org.example.chat", "chat")
        settle()
        val service = connectedListener()
        post(service, 7, "Lunch?", pkg = "org.example.chat")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitMain { home.appsRepository.sections.size > 3 }
        home.touchScrollbar(MotionEvent.ACTION_DOWN, "chat")
        home.touchScrollbar(MotionEvent.ACTION_UP, "chat")
        awaitMain { shownRow(home) == listOf("chat", "Lunch?") }
        assertEquals(listOf("chat", "Lunch?"), shownRow(home))
        post(service, 8, "Running late", pkg = "org.example.chat")
        awaitMain { shownRow(home) == listOf("chat", "Running late") }
        assertEquals(listOf("chat", "Running late"), shownRow(home))
    }

    /** The shown chat row's app name and notification text (none while the list doesn't show it). */
    private fun shownRow(home: HomeActivity) = runCatching { home.homeRow("chat") }.getOrNull()
        ?.let { row -> listOf(R.id.header_text_view, R.id.detail_text_view).map { row.findViewById<TextView>(it).text.toString().trim() } }

    // J45: dots and previews on without notification access (kept on at the access onboarding, or access withdrawn):
    // home's onboarding card shows; its tap opens the onboarding sheet, which previews a message as the user's
    // messaging app would show it
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onboardingCardPreviewsAMessageFromTheMessagingApp() {
        NotificationListener.instance = null // no listener runs without access (an earlier test's went with its process)
        val koin = startLauncherAfterSetup()
        koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        installApp("com.whatsapp", "WhatsApp")
        settle()
        awaitMain { find(home.window.decorView, home.getString(R.string.notification_onboarding_title)) != null }
        home.tap(home.getString(R.string.button_great))
        awaitMain { find(home.window.decorView, "Alex · See you at eight?") != null }
        assertTrue(texts(home.window.decorView).toString(), texts(home.window.decorView).any { it.startsWith("WhatsApp · ") })
    }

    // J45: with the launcher's dots on and the system's off, home's dots card opens the dots sheet, whose Enable
    // (BadgingDialogPositiveCoroutine) opens the system's notification settings at the dots switch
    @Test
    fun dotsCardOpensTheSystemDotsSwitch() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NotificationListener::class.java).flattenToString())
        Settings.Secure.putInt(app.contentResolver, "notification_badging", 0)
        startLauncherAfterSetup().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit()
        connectedListener()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitMain { find(home.window.decorView, "Show notification dots on your apps") != null }
        home.tap("Enable")
        awaitMain { home.findViewById<View>(R.id.button_positive) != null }
        home.findViewById<View>(R.id.button_positive).performClick()
        settle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.NOTIFICATION_SETTINGS", started.action)
    }

    // J46: a long press on a favourite with a message opens its pop-up (shown as its reveal starts: SearchBarAnimatorListener); its inline reply sends the typed text to the app
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun popUpRepliesInlineToAFavouritesMessage() {
        val koin = startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        addFavouriteApp(koin, "org.example.chat", "chat")
        koin.get<NotificationController>().applySetting(koin.get<Dispatcher2>(), true) // dots and previews on
        val service = connectedListener()
        val reply = PendingIntent.getBroadcast(service, 0, Intent("reply"), PendingIntent.FLAG_MUTABLE)
        val posted = post(service, 1, "Lunch?", pkg = "org.example.chat") { addAction(Notification.Action.Builder(null, "Reply", reply).addRemoteInput(RemoteInput.Builder("text").build()).build()) }
        awaitMain { service.notificationGroups.getNotification(AppKey(posted.packageName, posted.user)) != null }
        settle()
        home.homeRow("chat").performLongClick()
        awaitMain { home.dialogBinding.replyEditText.isShown }
        home.dialogBinding.replyEditText.setText("On my way")
        home.dialogBinding.root.findViewById<View>(R.id.reply_button_send).performClick()
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single { it.action == "reply" }
        assertEquals("On my way", RemoteInput.getResultsFromIntent(sent)?.getCharSequence("text"))
    }

    // J47: with the notification summary and its silent option on, a silent notification is held back from the app's row
    // for the summary (the "summary" command that opens its screen runs behind the build's expiry: SecretCommandJobsTest)
    @Test
    fun summaryHoldsBackSilentNotifications() {
        startWithSilentBatching()
        val service = connectedListener()
        val posted = post(service, 7, "Weekly digest", NotificationManager.IMPORTANCE_LOW)
        assertEquals(null, service.notificationGroups.getNotification(AppKey(posted.packageName, posted.user)))
        assertEquals("Weekly digest", service.batchRunner!!.partitionActiveNotifications().first.single().text())
    }

    // J47: a held group's summary notification heads the app's section ("app • its text") and is no row of its own
    @Test
    fun summaryHeadsAHeldGroupWithItsSummaryNotification() {
        startWithSilentBatching()
        val service = connectedListener()
        post(service, 7, "2 new messages", NotificationManager.IMPORTANCE_LOW) { setGroup("chats"); setGroupSummary(true) }
        post(service, 8, "Lunch?", NotificationManager.IMPORTANCE_LOW) { setGroup("chats") }
        post(service, 9, "Dinner?", NotificationManager.IMPORTANCE_LOW) { setGroup("chats") }
        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java).setup().get()
        awaitMain { texts(screen.window.decorView).any { it.startsWith("Dinner?") } }
        val shown = texts(screen.window.decorView).map { it.trim() }
        assertTrue(shown.toString(), "Lunch?" in shown && shown.any { it.endsWith(" • 2 new messages") } && "2 new messages" !in shown)
    }

    // J47: Settings, Features, Notifications: switching "Batch notifications" on (NotificationBatchingCallback) asks to post
    // notifications, then batches silent ones too; the listener starts holding notifications back
    @Test
    fun batchingSwitchStartsTheSummary() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val settings = dralalio.launcher.core.openSettings()
        val service = connectedListener()
        settings.tap("Features")
        settings.tap("Notifications")
        settings.tap("Batch notifications")
        awaitMain { service.batchRunner != null }
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false))
        assertTrue(service.batchRunner != null)
    }

    // J48: a notification the user dismissed is stored by the listener and listed in the last 14 days' history (what the
    // staff-only "dumpneinternal" command shows: commands naming "internal" run only for the staff account)
    @Test
    fun dismissedNotificationIsListedInTheHistory() {
        val koin = startLauncher()
        val service = connectedListener()
        val posted = post(service, 7, "Lunch?")
        val appJobs = service.coroutineScope.value.coroutineContext[Job]!!
        val running = appJobs.children.toSet()
        service.cancelNotification(posted.key) // the user swipes it away: the system drops it and tells the listener
        service.onNotificationRemoved(posted, null, NotificationListenerService.REASON_CANCEL)
        runBlocking { (appJobs.children.toSet() - running).forEach { it.join() } } // the history row's write
        val history = koin.get<NotificationOnboardingPresenter>().notificationQueue
        runBlocking { history.buildRecentNotificationsSummary(koin.get<ShortcutStore>()) }
        val dialog = koin.get<DialogHost>().getViewModel() as DialogContentHost
        val shown = DialogContentHost.DialogBuilder(dialog, RuntimeEnvironment.getApplication()).also(dialog.configure)
        assertEquals("Notification history", shown.title.toString())
        assertTrue(shown.message.toString(), shown.message!!.startsWith("1x "))
    }

    /** Hands a broadcast to the receiver the manifest declares for it, as the system does (Robolectric registers no
     *  manifest receiver here): the one the package manager resolves, created and given the intent. */
    private fun deliver(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.queryBroadcastReceivers(intent, 0).single().activityInfo
        (Class.forName(declared.name).getDeclaredConstructor().newInstance() as android.content.BroadcastReceiver).onReceive(app, intent)
    }

    // J49: dismissing the changelog notification sends its broadcast to the receiver the manifest declares; it marks the changelog as seen
    @Test
    fun dismissedChangelogNotificationMarksChangelogSeen() {
        val koin = startLauncher()
        val app = RuntimeEnvironment.getApplication()
        deliver(Intent("changelog_notification_dismissed").setClass(app, OwnNotificationDismissedReceiver::class.java))
        settle()
        assertEquals(901, koin.get<SharedPreferences>().getInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 0))
    }

    // J50: a screen-on then a screen-off (the system's broadcasts, which ScreenStateTracker hears) stores one screen
    // session (a row of Oc without an item), the span the usage figures read
    @Test
    fun aScreenOffStoresTheScreenSession() {
        val koin = startLauncher()
        screenOnFor(5)
        awaitMain { screenSessions(koin).isNotEmpty() }
        assertEquals(listOf(5_000L), screenSessions(koin))
    }

    /** The stored screen sessions' durations (rows of Oc without an item). */
    private fun screenSessions(koin: org.koin.core.Koin): List<Long> =
        runBlocking(Dispatchers.IO) { koin.get<Database>().query("SELECT duration FROM Oc WHERE item_id IS NULL", null).use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } } }

    /** The screen turned on for [seconds] of the looper's clock, then off (the system's broadcasts). */
    private fun screenOnFor(seconds: Long) {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        // A session's row is keyed by its wall-clock start, which the paused looper's clock does not move
        Thread.sleep(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
    }

    // A screen turned off and at once on again keeps the session it ended, and the next session counts from
    // that screen-on
    @Test
    fun aScreenTurnedStraightBackOnKeepsBothSessions() {
        val koin = startLauncher()
        screenOnFor(5)
        screenOnFor(3)
        awaitMain { screenSessions(koin).size >= 2 }
        assertEquals(listOf(3_000L, 5_000L), screenSessions(koin).sorted())
    }

    // J50: the morning-mode link opens its intro; its Enable switches morning mode on, and after 05:00 (the test's clock
    // reads 06:00) the morning-mode notification shows; its "End morning mode" action ends it
    @Test
    fun morningModeShowsItsNotificationUntilEnded() {
        val zone = TimeZone.getDefault()
        val day = 24 * 3600_000L
        TimeZone.setDefault(SimpleTimeZone((((6 * 3600_000L - System.currentTimeMillis() % day) % day + day) % day).toInt(), "morning"))
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            startLauncherAfterSetup()
            val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, android.net.Uri.parse("niagara://morning-mode"))).setup().get()
            awaitMain { find(home.window.decorView, home.getString(R.string.morning_mode_heads_up_title)) != null }
            home.tap(home.getString(R.string.button_enable))
            val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
            val shown = manager.allNotifications.single { it.channelId == "morning-mode" }
            deliver(shadowOf(shown.actions[0].actionIntent).savedIntent)
            assertEquals(0, manager.allNotifications.count { it.channelId == "morning-mode" })
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
