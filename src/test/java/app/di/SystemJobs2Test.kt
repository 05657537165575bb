package app.di

import org.junit.Assert.assertTrue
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
import dralalio.launcher.core.homeRow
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

/** More of the system part's jobs, driven from where the running program starts them. */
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

    // J07: the home list's "Pause work apps" (the launcher's action 16, a favourite) puts the work profile in quiet mode.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the HOME activity's app icons are measured in their pixels
    fun thePauseActionPausesTheWorkProfile() {
        val koin = startLauncherAfterSetup()
        val users = app.getSystemService(UserManager::class.java)
        shadowOf(users).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        val work = UserHandle.of(10)
        app.sendBroadcast(Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, work)) // as the system does
        koin.get<Navigator>().favorites().setItems(listOf(koin.get<Broadcaster>().getItem(16)), false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        home.homeRow("Pause work apps").performClick()
        awaitMain { users.isQuietModeEnabled(work) }
        assertTrue(users.isQuietModeEnabled(work))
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
