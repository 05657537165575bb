package app.di

import android.content.SharedPreferences
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import dralalio.launcher.core.PaidLicence
import dralalio.launcher.core.installApp
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker
import dralalio.launcher.stubs.BackendServer
import org.junit.Assert.assertTrue
import org.koin.dsl.module
import org.robolectric.annotation.GraphicsMode
import android.content.Intent
import android.net.Uri
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.dialog.DialogContentHost
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.HomeActivity
import org.robolectric.Robolectric
import android.content.pm.UserInfo
import android.os.UserHandle
import android.os.UserManager
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.settle
import dralalio.launcher.core.startLauncher
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** More of the system part's jobs, driven from where the running program starts them (issue 13). */
@RunWith(RobolectricTestRunner::class)
class SystemJobs2Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetStart()

    // J07: the work profile is paused (the system's quiet mode): its broadcast marks the profile's apps quiet in the app table.
    @Test
    fun aPausedWorkProfileMarksItsAppsQuiet() {
        val koin = startLauncher()
        settle()
        val users = app.getSystemService(UserManager::class.java)
        shadowOf(users).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        val work = UserHandle.of(10)
        app.sendBroadcast(Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, work)) // as the system does
        val db = koin.get<Database>()
        runBlocking(Dispatchers.IO) { db.getSaveQueue().insertApp(AppEntity(900, "com.example.mail", "com.example.mail.Main", users.getSerialNumberForUser(work), 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, null).apply { label = "Mail"; normalizedLabel = "mail" }) }
        users.requestQuietModeEnabled(true, work)
        val flags = { runBlocking(Dispatchers.IO) { db.getSaveQueue().findById(900).flags } }
        awaitMain { flags() and 0x400 != 0 }
        assertEquals(0x400, flags() and 0x400)
    }

    // J83: the icon assistant's custom icon picks older than six hours go to the backend (POST /custom-icon-selections) and are marked sent.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the installed app's icon is measured in its pixels
    fun customIconPicksAreUploaded() {
        val server = BackendServer()
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.origin())
        try {
            app.getSharedPreferences(RemoteConfig.FILE_NAME, 0).edit().putBoolean("allow_custom_icon_upload", true).commit()
            val koin = startLauncher()
            // the assistant is Pro: the assistant as the module builds it, with the tests' paid licence
            koin.loadModules(listOf(module { single { AppRepository2(get(), get(), PaidLicence(), get(), get()) } }), allowOverride = true)
            koin.get<AnalyticsTracker2>().setAnalyticsEnabled(true)
            koin.get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true)
                .putString("dralalio.launcher.key.ICON_PACK_PACKAGE", "com.example.icons")
                .putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", System.currentTimeMillis() - 86_400_000L).commit()
            installApp("com.example.mail")
            val db = koin.get<Database>()
            val appId = { runBlocking(Dispatchers.IO) { db.getSaveQueue().getId("com.example.mail", "com.example.mail.Main", 0) } }
            awaitMain { appId() != null }
            runBlocking(Dispatchers.IO) { db.getSaveHandler().insert(IconEntity(0, ItemKey(appId()!!, 0), null, "com.example.icons", "mail", "com.example.icons", "com.example.icons", 0, System.currentTimeMillis() - 43_200_000L)) }
            // what work-runtime's manifest entry does on a device, in the default process (as AccountJobsTest's J76)
            WorkManagerImpl.setDelegate(null)
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
            val work = OneTimeWorkRequest.Builder(CustomIconUploadWorker::class.java).build()
            WorkManager.getInstance(app).enqueueUniqueWork("CustomIconUploadWork.OneTime", ExistingWorkPolicy.REPLACE, work)
            awaitMain { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }
            assertTrue(server.last("/custom-icon-selections")!!.body.contains("\"com.example.mail.Main\""))
        } finally {
            System.clearProperty(ServerOverrideInterceptor.PROPERTY)
            server.stop()
        }
    }

    // J81/J37: the new-year link of the app's own scheme, which the manifest sends to the HOME activity, shows this year's phone use, then its usage cards.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the HOME activity's app icons are measured in their pixels
    fun theNewYearLinkShowsTheYearsPhoneUse() {
        val koin = startLauncherAfterSetup()
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("niagara://new-year"))).setup()
        awaitMain { koin.get<DialogHost>().getViewModel() is DialogContentHost }
        val dialog = koin.get<DialogHost>().getViewModel() as DialogContentHost
        val shown = DialogContentHost.DialogBuilder(dialog, app).also(dialog.configure)
        assertEquals("Your phone use in ${PreferencesStore.currentYear()}", shown.title.toString())
        // closed, the year's usage cards (SuspendStartLambda's processAppOpen) open over the home screen
        @Suppress("UNCHECKED_CAST")
        (shown.onDialogClosed as (Any?, Any?) -> Unit).invoke(null, DialogTarget.NEUTRAL)
        awaitMain { koin.get<app.HomePresenter>().state is PhoneUsageCards }
        assertTrue(koin.get<app.HomePresenter>().state is PhoneUsageCards)
    }
}
