package app.di

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dralalio.launcher.core.homeRow
import kotlin.concurrent.thread
import android.Manifest
import dralalio.launcher.stubs.BackendServer
import android.accessibilityservice.AccessibilityService
import dralalio.launcher.lock_screen.LockScreenService
import android.content.pm.PackageManager
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.tap
import dralalio.launcher.core.find
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertTrue
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import dralalio.launcher.core.startLauncher
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import android.content.Intent
import android.net.Uri
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.dialog.DialogContentHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The system part's jobs that a user or a caller starts once the program runs. */
@RunWith(RobolectricTestRunner::class)
class SystemJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetStart()

    /** Settings, Advanced, "Share anonymous usage data": the analytics sheet (AnalyticsSheetBuilder). */
    private fun openAnalyticsSheet() = dralalio.launcher.core.openSettings().apply {
        tap("Advanced")
        tap("Share anonymous usage data")
    }

    // J08: the analytics sheet's opt-in gives Crashlytics a fresh user id, which is stored; opting out drops it.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp") // the settings list shows all its rows
    fun theAnalyticsOptInSetsACrashReportingId() {
        val sheet = openAnalyticsSheet()
        val stored = { app.getSharedPreferences(app.packageName + "_preferences", 0).getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null) }
        sheet.tap("Anonymous usage statistics and crash reports")
        assertEquals(stored(), ReflectionHelpers.getField<String>(FirebaseCrashlytics.getInstance(), "userId"))
        assertNotEquals(null, stored())
        sheet.tap("Anonymous usage statistics and crash reports")
        assertEquals(null, stored())
    }

    // J93: an app installed by Play offers no web checkout on the Pro screen.
    @Test
    fun anAppInstalledByPlayOffersNoWebCheckout() {
        startLauncher()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val manager = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get().getPurchaseManager()!!
        assertFalse(runBlocking { manager.canPurchase() })
    }

    // J06: an app installed on the phone (LauncherApps reports it) gets its row in the launcher's app table.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app icon is measured in its pixels
    fun anInstalledAppGetsItsRow() {
        val koin = startLauncher()
        val activity = ActivityInfo().apply {
            packageName = "com.example.mail"; name = "com.example.mail.Main"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.mail" }
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.mail"; applicationInfo = activity.applicationInfo })
        val launcherApps = shadowOf(app.getSystemService(LauncherApps::class.java))
        launcherApps.addActivity(Process.myUserHandle(), ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, app), ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle()))))
        launcherApps.notifyPackageAdded("com.example.mail")
        val db = koin.get<Database>().openHelper.writableDatabase
        val rows = { runBlocking(Dispatchers.IO) { db.query("SELECT COUNT(*) FROM App WHERE package_name = 'com.example.mail'").use { it.moveToFirst(); it.getInt(0) } } }
        awaitMain { rows() > 0 }
        assertEquals(1, rows())
    }

    // J06: an app removed while the launcher was not running is marked gone (0x100) when the launcher starts again.
    @Test
    fun anAppRemovedWhileTheLauncherWasOffIsMarkedGoneAtTheNextStart() {
        Room.databaseBuilder(app, Database::class.java, "DataBase").allowMainThreadQueries().build().apply {
            saveQueue.insertApp(AppEntity(0, "com.example.gone", "com.example.gone.Main", 0L, 0, 0, 7L, 10L, 11L, 12L, 3, 2, 4L, 5, null)
                .apply { label = "Gone"; normalizedLabel = "gone" })
        }.close()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putInt("dralalio.launcher.key.BOOT_STATE", 1).commit()
        val db = startLauncher().get<Database>().openHelper.writableDatabase
        val flags = { runBlocking(Dispatchers.IO) { db.query("SELECT flags FROM App WHERE package_name = 'com.example.gone'").use { it.moveToFirst(); it.getInt(0) } } }
        awaitMain { flags() and 0x100 != 0 }
        assertEquals(0x100, flags() and 0x100)
    }

    // J79: joining the wellbeing research (the analytics sheet's usage data and research switches) schedules the weekly
    // usage report; when its first period is due WorkManager runs UsageReportUploadWorker, which builds the report, and the
    // expired build's backend client refuses the upload: the server sees nothing and the work waits for its retry.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp")
    fun joiningTheResearchSchedulesTheReportUpload() {
        app.getSharedPreferences(RemoteConfig.FILE_NAME, 0).edit().putBoolean("allow_usage_report_upload", true).commit()
        // what work-runtime's manifest entry does on a device (an earlier test's WorkManager of this JVM is dropped first)
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        val server = BackendServer()
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.origin())
        try {
            val sheet = openAnalyticsSheet()
            sheet.tap("Anonymous usage statistics and crash reports")
            sheet.tap("Help research on digital wellbeing with anonymous usage data.")
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UsageReportUploadWork.Weekly").get().single()
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            // a day later the first period is due, and WorkManager starts the work
            val workManager = WorkManagerImpl.getInstance(app)
            thread {
                workManager.workDatabase.workSpecDao().setLastEnqueuedTime(work.id.toString(), System.currentTimeMillis() - 86_400_000L)
                workManager.processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0)))
            }.join()
            val run = { WorkManager.getInstance(app).getWorkInfoById(work.id).get() }
            awaitMain { run().runAttemptCount > 0 && run().state != WorkInfo.State.RUNNING }
            assertEquals(1, run().runAttemptCount)
            assertEquals(WorkInfo.State.ENQUEUED, run().state)
            assertTrue(server.requests.isEmpty())
        } finally {
            System.clearProperty(ServerOverrideInterceptor.PROPERTY)
            server.stop()
        }
    }

    // J79: the wellbeing initiative's sheet (the dw-initiative link) links the initiative's help article (WellbeingLinkAction).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theInitiativeSheetLinksItsArticle() {
        dralalio.launcher.core.startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("niagara://dw-initiative"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.tap("Learn more")
        assertEquals("https://help.homescreen.example/article/120-digital-wellbeing-initiative", shadowOf(app).nextStartedActivity.dataString)
    }

    // J91: the morning-mode intro's Enable (MorningModeController) asks for the notification permission from the HOME
    // activity (PermissionManager); the user's grant lets morning mode go on.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the HOME activity's app icons are measured in their pixels
    fun aPermissionRequestReturnsTheUsersGrant() {
        val koin = startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("niagara://morning-mode"))).setup().get()
        awaitMain { find(home.window.decorView, home.getString(dralalio.launcher.R.string.button_enable)) != null }
        home.tap(home.getString(dralalio.launcher.R.string.button_enable))
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        dralalio.launcher.core.settle()
        assertTrue(koin.get<android.content.SharedPreferences>().getBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", false))
    }

    // J34: the home list's "Lock screen" (the launcher's action 7, a favourite) locks the phone through the launcher's
    // connected accessibility service.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the HOME activity's app icons are measured in their pixels
    fun theLockActionLocksThePhone() {
        val koin = startLauncherAfterSetup()
        val service = Robolectric.setupService(LockScreenService::class.java).apply { onServiceConnected() }
        koin.get<Navigator>().favorites().setItems(listOf(koin.get<Broadcaster>().getItem(7)), false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        dralalio.launcher.core.settle()
        home.homeRow("Lock screen").performClick()
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).globalActionsPerformed)
    }

    // J34: from home, Settings, Features, "Lock screen method": its dialog's Enable turns the action on and, the
    // accessibility service being off, opens the accessibility settings
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp") // the settings list shows all its rows
    fun theLockScreenMethodIsTurnedOnInTheSettings() {
        val settings = dralalio.launcher.core.openSettingsFromHome()
        settings.tap("Features")
        settings.tap("Lock screen method")
        settings.tap("Enable")
        assertTrue(org.koin.core.context.GlobalContext.get().get<android.content.SharedPreferences>().getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false))
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    // J80: Advanced, Analytics, "Request a copy of my data" opens the takeout sheet (AnalyticsOptOutAction, its request in
    // AnalyticsRequestHandler); the expired build's gate refuses the request: nothing reaches the server, the sheet closes
    // and the outdated dialog tells why.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp") // the settings list shows all its rows
    fun theAnalyticsSheetRequestsTheTakeout() {
        val server = BackendServer()
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.origin())
        try {
            val settings = dralalio.launcher.core.openSettings()
            settings.tap("Advanced")
            settings.tap("Share anonymous usage data")
            var row = dralalio.launcher.core.find(settings.window.decorView, "Request a copy of my data")!!
            while (!row.hasOnClickListeners()) row = row.parent as android.view.View
            row.performClick(); shadowOf(android.os.Looper.getMainLooper()).idle()
            // the takeout sheet shows its request's loading view; the refused request closes it, and the outdated dialog shows
            assertTrue(settings.window.decorView.findViewById<android.view.View>(dralalio.launcher.R.id.animation_view) != null)
            dralalio.launcher.core.awaitMain { settings.window.decorView.findViewById<android.view.View>(dralalio.launcher.R.id.animation_view) == null }
            dralalio.launcher.core.awaitMain { dralalio.launcher.core.texts(settings.window.decorView).any { it.endsWith("stay off.") } }
            assertTrue(dralalio.launcher.core.texts(settings.window.decorView).any { it.endsWith("stay off.") })
            assertTrue(server.requests.isEmpty())
        } finally {
            System.clearProperty(ServerOverrideInterceptor.PROPERTY)
            server.stop()
        }
    }

    // J82: declining the phone-overuse question (SelectionAction's null answer) switches the survey off: the card is gone.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decliningTheOveruseSurveyRemovesItsCard() {
        app.getSharedPreferences(RemoteConfig.FILE_NAME, 0).edit().putBoolean("allow_phone_overuse_survey", true).commit()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY", true).commit()
        startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.tap("Show")
        home.tap("I'd rather not answer")
        assertEquals(null, find(home.window.decorView, "Your survey has arrived"))
    }

    // J82 and J81: with the survey allowed (the user's setting and the remote flag) home offers the phone-overuse survey
    // (SurveyPresenter's card, PhoneOveruseSurveyJob, PhoneOveruseDialogSetup), which tells the week's screen time; the answer is stored (SelectionAction), then
    // the survey asks which apps were overused: the week's most used app (BucketedUsageLoader: a launch, the next one
    // 10 minutes later, in a screen session) is listed; the pick is stored.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAppOveruseQuestionListsTheMostUsedApp() {
        app.getSharedPreferences(RemoteConfig.FILE_NAME, 0).edit().putBoolean("allow_phone_overuse_survey", true).commit()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY", true).commit()
        val koin = startLauncher()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        dralalio.launcher.core.installApp("com.example.alpha", "Alpha")
        dralalio.launcher.core.awaitMain { runBlocking(Dispatchers.IO) { koin.get<ModelApi>().getItemMap().values.any { it.itemType.packageName == "com.example.alpha" } } }
        val now = System.currentTimeMillis()
        runBlocking(Dispatchers.IO) {
            val alpha = koin.get<ModelApi>().getItemMap().entries.first { it.value.itemType.packageName == "com.example.alpha" }.key
            val db = koin.get<Database>()
            db.saveMetadata.insert(ActivityRecord(now - 3_600_000, 0, 0, alpha, 0))
            db.saveMetadata.insert(ActivityRecord(now - 3_000_000, 0, 0, alpha, 0))
            db.saveListener.insert(ActivityEntity(1, 0, 0, now - 4_000_000, 3_900_000))
        }
        home.tap("Show")
        assertTrue(find(home.window.decorView, "You used your phone for 1 h 5 min in the last 7 days") != null)
        home.tap("More than I expected")
        home.tap("Alpha")
        home.tap("Confirm selection")
        val answers = { type: Int -> runBlocking(Dispatchers.IO) { koin.get<Database>().query("SELECT question_reference, answer FROM Survey WHERE question_type = $type", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) to c.getInt(1) } } } }
        assertEquals(listOf(5), answers(1).map { it.second })
        assertEquals(listOf("com.example.alpha" to 1), answers(2))
    }

    // J08: an error the app has no own dialog for shows the error dialog with its crash report (the stack trace and the app's version).
    @Test
    fun anUnknownErrorShowsItsCrashReport() {
        val koin = startLauncher()
        koin.get<HapticFeedback2>().onError(IllegalStateException("disk full"), "Saving failed")
        val dialog = koin.get<DialogHost>().getViewModel() as DialogContentHost
        val shown = DialogContentHost.DialogBuilder(dialog, app).also(dialog.configure)
        assertEquals("Saving failed", shown.title.toString())
        assertTrue(shown.message.toString(), shown.message.toString().contains("java.lang.IllegalStateException: disk full"))
    }

    // J37: a link of the app's own scheme to the route search, which the manifest sends to the HOME activity, opens its search page.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the HOME activity's app icons are measured in their pixels
    fun aSearchLinkOpensTheSearchPage() {
        startLauncherAfterSetup()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("niagara://search"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        assertTrue(home.presenter.state is SearchSuggestionsProvider)
    }
}
