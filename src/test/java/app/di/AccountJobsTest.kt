package app.di

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.stubs.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pro part's account jobs (e-mail sign-in, the session refresh worker), from where the program starts them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val server = BackendServer().also { System.setProperty(ServerOverrideInterceptor.PROPERTY, it.origin()) }

    @After
    fun tearDown() {
        resetStart()
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        server.stop()
    }

    // J75: the account's e-mail prompt (what the purchase screen's "add e-mail" button opens): the address entered goes to
    // /verify-email and the user is told to open the mailed link
    @Test
    fun emailSignInMailsTheSignInLink() {
        val koin = startLauncherAfterSetup()
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        koin.get<AccountManager>().showAccountDialog()
        awaitMain { "Submit" in texts(activity.window.decorView) }
        views(activity.window.decorView).filterIsInstance<EditText>().single().setText("ada@example.org")
        activity.tap("Submit")
        awaitMain { "Check your e-mail" in texts(activity.window.decorView) }
        assertTrue(server.last("/verify-email")!!.body.contains("\"email\":\"ada@example.org\""))
        assertTrue(texts(activity.window.decorView).contains("Check your e-mail"))
    }

    // J76: the periodic session refresh that WorkManager runs: with no session stored it fails without asking the backend
    @Test
    fun sessionRefreshWorkFailsWithoutASession() {
        startLauncher()
        val app = RuntimeEnvironment.getApplication()
        // what work-runtime's manifest entry does on a device; Robolectric's application info names no process, so the
        // default process is named (an earlier test's WorkManager of this JVM is dropped first)
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        val work = OneTimeWorkRequest.from(RefreshNiagaraldUserDataWorker::class.java)
        WorkManager.getInstance(app).enqueue(work).result.get()
        awaitMain { WorkManager.getInstance(app).getWorkInfoById(work.id).get().state.isFinished }
        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(app).getWorkInfoById(work.id).get().state)
        assertTrue(server.requests.isEmpty())
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
