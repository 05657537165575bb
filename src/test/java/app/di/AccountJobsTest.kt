package app.di

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import dralalio.launcher.R
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker
import dralalio.launcher.stubs.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pro part's account jobs: the e-mail sign-in (J75) and the session refresh worker (J76), from where the program starts them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val server = BackendServer().also { System.setProperty(ServerOverrideInterceptor.PROPERTY, it.origin()) }

    @After
    fun tearDown() {
        resetStart()
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        server.stop()
    }

    // J75: the sign-in link (niagara://sign-in, the HOME activity's DeepLinkHandler) asks for the e-mail address; the address
    // submitted goes to /verify-email, which the expired build (J10) refuses: the outdated dialog shows, the backend gets nothing
    @Test
    fun signInLinksAddressIsRefusedPastTheExpiry() {
        startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("niagara://sign-in"))).setup().get()
        awaitMain { "Submit" in texts(home.window.decorView) }
        assertTrue(texts(home.window.decorView).contains("Please enter your e-mail address"))
        val field = home.window.decorView.findViewById<EditText>(R.id.edit_text)
        field.setText("ada@example.org")
        home.tap("Submit")
        awaitMain { texts(home.window.decorView).any { it.endsWith("stay off.") } }
        assertTrue(texts(home.window.decorView).any { it.endsWith("stay off.") })
        assertTrue(server.requests.isEmpty())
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
}
