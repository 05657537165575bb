package app.di

import dralalio.launcher.core.buy
import dralalio.launcher.core.installPlayStore
import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import kotlinx.coroutines.runBlocking
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import dralalio.launcher.core.find
import android.os.BatteryManager
import android.media.MediaMetadata
import android.location.Location
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.provider.CalendarContract
import android.service.notification.NotificationListenerService
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.stubs.WeatherServer
import java.io.File
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** The header's jobs (part "header") from the program's start: the controllers as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class HeaderJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetStart()

    /** The device's calendar: the instances the test puts in it. */
    class Calendar : ContentProvider() {
        val rows = ArrayList<Array<Any?>>()
        /** The device's calendars, in CalendarRepository.CALENDAR_PROJECTION's columns. */
        val calendars = ArrayList<Array<Any?>>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            if (uri.pathSegments.first() == "calendars") MatrixCursor(projection).apply { calendars.forEach { addRow(it) } }
            else MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[COLUMNS.indexOf(it)] }) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        companion object {
            val COLUMNS = CalendarRepository.INSTANCE_PROJECTION.toList()
        }
    }

    /** Starts the program with Pro bought on Google Play (test code) and turns header settings on; returns the header's controller. */
    private fun glanceWith(vararg settings: String): AtAGlanceController {
        installPlayStore().buy("12.iap.pro.lifetime")
        val koin = startLauncher()
        // the purchase is stored (J67) before the header is looked at
        dralalio.launcher.core.awaitMain { koin.get<Clock3>().getEntitlements().pro }
        val glance = koin.get<AtAGlanceController>()
        settings.forEach { koin.get<SharedPreferences>().edit().putBoolean(it, true).apply() }
        ShadowLooper.idleMainLooper()
        return glance
    }

    /** Runs the main looper until [done] (the loads run on the IO threads), five seconds at most. */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    // J23: while the launcher is shown the header's clock follows the device: a new time zone shows its time
    @Test
    fun theClockFollowsTheTimeZone() {
        val koin = startLauncher()
        val clock = koin.get<TimeTextFormatter>()
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Kathmandu"))
        ShadowLooper.idleMainLooper()
        val minute = java.util.Calendar.getInstance(TimeZone.getTimeZone("Asia/Kathmandu")).get(java.util.Calendar.MINUTE)
        assertTrue(clock.currentText.toString(), clock.currentText.endsWith(":%02d".format(minute)))
    }

    /** The weather server a setting points the app at, and a forecast kept in the cache as the weather client keeps one. */
    private fun withWeatherServerAndCachedForecast(check: (WeatherServer) -> Unit) {
        val server = WeatherServer()
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.origin())
        try {
            val now = System.currentTimeMillis() / 1000
            File(app.cacheDir, "weather2").writeText("{\"timestamp\":$now,\"provider\":\"test\",\"lat\":\"52.5\",\"long\":\"13.4\"," +
                "\"lang\":\"en\",\"forecast\":{\"current\":{\"dt\":$now,\"temp\":21.4,\"feels_like\":19.6," +
                "\"weather\":[{\"id\":800,\"description\":\"clear sky\",\"icon\":\"01d\"}]}}}")
            check(server)
        } finally {
            System.clearProperty(ServerOverrideInterceptor.PROPERTY)
            server.stop()
        }
    }

    // J23-J25 (Pro): the header's battery, next event and forecast are Pro; Pro bought on Google Play is not verified past
    // the build's expiry (J69), so with the three switched on the header shows none of them and asks the weather server nothing
    @Test
    fun theHeadersProSourcesStayOffPastTheExpiry() = withWeatherServerAndCachedForecast { server ->
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        val calendar = Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
        val start = System.currentTimeMillis() + 3_600_000L
        calendar.rows.add(arrayOf(7L, "Dentist", start, start + 1_800_000L, 0, 0, 0, 0, 1L, "Main Street", 0xff3366cc.toInt()))
        val glance = glanceWith("dralalio.launcher.key.SHOW_BATTERY", "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", "dralalio.launcher.key.WEATHER_ENABLED")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        dralalio.launcher.core.settle()
        assertTrue(texts(home.window.decorView).toString(), "57%" !in texts(home.window.decorView))
        assertEquals(null to null, glance.glanceInfo.calendarEvent to glance.glanceInfo.weather)
        assertTrue(server.requests.isEmpty())
    }

    // J27: music plays in an app whose media notification is posted: its session is the home's media card, with the song's title
    @Test
    fun thePlayingSessionWithItsNotificationBecomesTheMediaCard() {
        val koin = startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val session = MediaSession(app, "player")
        session.setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
        shadowOf(session.controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Blue Monday").build())
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(session.controller)
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        listener.onListenerConnected()
        val key = shadowOf(listener).addActiveNotification(app.packageName, 3, Notification.Builder(app, "music")
            .setSmallIcon(android.R.drawable.ic_media_play).setContentTitle("Song")
            .setStyle(Notification.MediaStyle().setMediaSession(session.sessionToken)).build())
        val ranking = NotificationListenerService.Ranking()
        ReflectionHelpers.setField(ranking, "mKey", key)
        shadowOf(ranking).setChannel(NotificationChannel("music", "Music", NotificationManager.IMPORTANCE_LOW))
        listener.onNotificationPosted(listener.activeNotifications.first { it.key == key }, NotificationListenerService.RankingMap(arrayOf(ranking)))
        assertEquals(key, listener.summaryManager().currentMedia?.item?.key)
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        dralalio.launcher.core.awaitMain { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); find(list, "Blue Monday") != null }
        assertTrue(find(list, "Blue Monday") != null)
    }

    // J23: a tap on the header's clock opens the alarms of the clock app
    @Test
    fun aTapOnTheClockOpensTheAlarms() {
        startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.clock).performClick()
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(app).nextStartedActivity.action)
    }

    // J24: a tap on the header's agenda line shows the intro once; its grant opens the agenda sheet with the device's next
    // event under Today; the forecast's hours there are Pro, which the sheet offers
    @Test
    fun aTapOnTheAgendaLineOpensTheAgenda() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        val calendar = Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
        // in an hour, but today still, so the agenda lists it under Today
        val midnight = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val start = minOf(System.currentTimeMillis() + 3_600_000L, midnight - 120_000L)
        calendar.rows.add(arrayOf(7L, "Dentist", start, start + 1_800_000L, 0, 0, 0, 0, 1L, "Main Street", 0xff3366cc.toInt()))
        startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.findViewById<View>(R.id.agenda_container).isShown }
        assertTrue(home.findViewById<View>(R.id.agenda_container).isShown)
        home.findViewById<View>(R.id.agenda_container).performClick()
        home.tap("Grant permission")
        val sheet = texts(home.window.decorView)
        assertTrue(sheet.toString(), "Today" in sheet && sheet.any { it.endsWith("Main Street") } && "Upgrade to Pro" in sheet)
    }

    // J23: the next alarm clock set on the device is what the launcher's alarm source reads (the "nextalarminternal" report's)
    @Test
    fun theNextAlarmClockIsRead() {
        val alarms = startLauncher().get<AlarmScheduler>()
        val at = System.currentTimeMillis() + 3_600_000L
        app.getSystemService(AlarmManager::class.java).setAlarmClock(AlarmManager.AlarmClockInfo(at, null),
            PendingIntent.getBroadcast(app, 0, Intent("alarm"), PendingIntent.FLAG_IMMUTABLE))
        assertEquals(at, runBlocking { alarms.nextAlarmMillis() })
    }

    // J24: the calendar sheet's "Calendars to show" (CalendarSyncJob) lists the device's calendars; one unchecked there
    // is stored as hidden when the sheet closes
    @Test
    fun aCalendarUncheckedInTheFilterIsHidden() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        val calendar = Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
        calendar.calendars += listOf(arrayOf<Any?>(1L, "Work", 0, "me@work.example"), arrayOf<Any?>(2L, "Birthdays", 0, "me@home.example"))
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        dralalio.launcher.core.settle()
        var clock: View = home.findViewById(R.id.clock)
        while (!clock.isLongClickable) clock = clock.parent as View
        clock.performLongClick(); dralalio.launcher.core.settle()
        home.tap("Calendar"); home.tap("Calendars to show"); home.tap("Birthdays")
        @Suppress("DEPRECATION") home.onBackPressed(); dralalio.launcher.core.settle()
        assertEquals("2", koin.get<SharedPreferences>().getString("dralalio.launcher.key.CALENDAR_ID_FILTER", null))
    }

    // J24: the calendar sheet's "Calendar events" switch, while the calendar may not be read, opens the events dialog,
    // which says that the launcher needs the calendar
    @Test
    fun theEventsDialogAsksForTheCalendarWhileItMayNotBeRead() {
        startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        dralalio.launcher.core.settle()
        var clock: View = home.findViewById(R.id.clock)
        while (!clock.isLongClickable) clock = clock.parent as View
        clock.performLongClick(); dralalio.launcher.core.settle()
        home.tap("Calendar"); home.tap("Calendar events")
        assertTrue(texts(home.window.decorView).any { "the launcher needs access to your calendar" in it })
    }

    // J25, J26 (Pro): the weather sheet (its location and units rows) is Pro; for a user who bought Pro on Google Play past
    // the build's expiry (J69) it shows the unlock offer alone, which opens the Pro screen
    @Test
    fun theWeatherSheetOffersProPastTheExpiry() {
        installPlayStore().buy("12.iap.pro.lifetime")
        val koin = startLauncherAfterSetup()
        // the weather settings and feature as the module builds them
        koin.loadModules(listOf(module { single { StorageFactory2.INSTANCE(this, it) as ProcessSession }
            single { SettingsFactory3.INSTANCE(this, it) as WeatherWidget } }), allowOverride = true)
        dralalio.launcher.core.awaitMain { koin.get<Clock3>().getEntitlements().pro }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        koin.get<WeatherWidget>().showEnableDotsDialog(); dralalio.launcher.core.settle()
        assertTrue(texts(home.window.decorView).none { it == "Location" || it == "Units" })
        home.tap("Unlock this feature with Pro")
        assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
