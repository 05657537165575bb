package app.di

import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker
import dralalio.launcher.stubs.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pro part's session refresh worker (J76), from where the program starts it (J75's e-mail sign-in: ProJobsTest). */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val server = BackendServer().also { System.setProperty(ServerOverrideInterceptor.PROPERTY, it.origin()) }

    @After
    fun tearDown() {
        resetStart()
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        server.stop()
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
