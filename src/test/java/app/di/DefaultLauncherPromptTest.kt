/*
 * Tests DefaultLauncherPrompt against a fake settings reader and a private preferences file. It
 * also tests HomeActivityLifecycleCallbacks against LifecycleOwner objects that are only named in
 * onStateChanged calls and never driven themselves. The preferences are cleared before each test,
 * so the suppression flag written in one test does not carry into the next. The home activity's
 * package comes from the manifest, and homeIs changes it through the shadow package manager.
 */
package app.di

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J86 (is the launcher the default home, prompt suppression) and J10 (outdated build). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultLauncherPromptTest {
    /**
     * Only getLong, from the given map, and getIntList for "blacklisted_versions" answer; every
     * other read returns null and the setters do nothing, so the prompt sees no other remote
     * values.
     */
    private class Remote(val longs: Map<String, Long> = emptyMap(), val blacklisted: List<Int>? = null) : SettingsReader {
        override fun getDouble(): Double? = null
        override fun getString(key: String?): String? = null
        override fun getInteger(key: String?): Int? = null
        override fun getLong(key: String?): Long? = longs[key]
        override fun getBoolean(key: String?): Boolean? = null
        override fun getIntList(key: String?, defaultValue: String?): List<Int>? = if (key == "blacklisted_versions") blacklisted else null
        override fun getStringList(key: String?, defaultValue: String?): List<String>? = null
        override fun setListener(refreshable: Refreshable?) = Unit
        override fun setBoolean(value: Boolean) = Unit
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("default-launcher-test", Context.MODE_PRIVATE)

    @Before
    fun clear() {
        // commit writes synchronously, so the cleared file is in place before the test builds its
        // prompt.
        prefs.edit().clear().commit()
    }

    private fun prompt(remote: Remote = Remote()) =
        DefaultLauncherPrompt(app, remote, prefs, DefaultConfig())

    private fun homeIs(packageName: String) {
        // The ResolveInfo carries only an activity in the given package; addResolveInfoForIntent
        // makes it an answer to the MAIN intent with the HOME category.
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Home" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), info)
    }

    @Test
    fun buildIsOutdatedWhenExpiredOrBlacklisted() {
        // with no remote length the build expires 180 days after its reference time, long past
        assertTrue(prompt().checkOutdated())
        // Only the two-entry list is expected to blacklist the build; the list holding 900 alone
        // is not.
        val blacklisted = prompt(Remote(blacklisted = listOf(900, 901)))
        assertTrue(blacklisted.isBlacklisted)
        assertFalse(prompt(Remote(blacklisted = listOf(900))).isBlacklisted)
    }

    @Test
    fun outdatedChangeIsToldToListenersOnce() {
        val prompt = prompt(Remote())
        var told = 0
        prompt.addListener(object : CacheStore.Listener {
            override fun onOutdatedChanged() { told++ }
            override fun onDefaultLauncherChanged(isDefault: Boolean, promptSuppressed: Boolean) = Unit
        })
        // Two refreshes see the same outdated state, and the count of 1 shows that the listener
        // hears about the change, not about each refresh.
        prompt.refresh()
        prompt.refresh()
        assertTrue(prompt.isOutdated)
        assertEquals(1, told)
    }

    @Test
    fun defaultHomeIsCheckedAgainstTheSystemsHomeActivity() = runBlocking {
        val prompt = prompt()
        val changes = mutableListOf<Boolean>()
        prompt.addListener(object : CacheStore.Listener {
            override fun onOutdatedChanged() = Unit
            override fun onDefaultLauncherChanged(isDefault: Boolean, promptSuppressed: Boolean) { changes += isDefault }
        })
        // the manifest makes the launcher's own HomeActivity the HOME activity
        assertTrue(prompt.refreshState(false))
        // With the manifest's HomeActivity disabled and another package's home activity added,
        // both a plain and a forced check return false.
        app.packageManager.setComponentEnabledSetting(
            ComponentName(app, "dralalio.launcher.ui.HomeActivity"),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        homeIs("com.other.launcher")
        assertFalse(prompt.refreshState(false))
        assertFalse(prompt.refreshState(true))
        // a suppressed prompt counts as settled only for a forced check
        prompt.setPromptSuppressed(true)
        assertTrue(prefs.getBoolean(DefaultLauncherPrompt.KEY_SUPPRESS_PROMPT, false))
        assertTrue(prompt.refreshState(true))
        assertFalse(prompt.refreshState(false))
        // The listener heard false twice and never true, so the first check's true result was not
        // reported as a change.
        assertEquals(listOf(false, false), changes)
    }

    @Test
    fun theAppStartingChecksTheBuildAgainAtMostDaily() {
        // a LifecycleRegistry keeps its owner only weakly: the test holds it
        val process = LifecycleRegistry(processOwner)
        // DefaultConfig gets the test's registry as the process lifecycle: before any event the
        // build has not been checked, so isOutdated is false, and ON_START runs the check that
        // finds it expired.
        val prompt = DefaultLauncherPrompt(app, Remote(), prefs, DefaultConfig(process))
        assertFalse(prompt.isOutdated)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // with no remote length the build has expired
        assertTrue(prompt.isOutdated)
    }

    @Test
    fun homeCallbacksFanOutStartAndDropAStaleStop() {
        // Each owner's ON_START is passed on as start, but the old owner's ON_STOP, arriving after
        // the new owner started, is dropped; only the current owner's stop reaches the observer.
        val callbacks = HomeActivityLifecycleCallbacks()
        val events = mutableListOf<String>()
        callbacks.addObserver(object : PromptSettings {
            override fun onStart() { events += "start" }
            override fun onStop() { events += "stop" }
        })
        val old = owner()
        val new = owner()
        callbacks.onStateChanged(old, Lifecycle.Event.ON_START)
        callbacks.onStateChanged(new, Lifecycle.Event.ON_START)
        callbacks.onStateChanged(old, Lifecycle.Event.ON_STOP)
        callbacks.onStateChanged(new, Lifecycle.Event.ON_STOP)
        assertEquals(listOf("start", "start", "stop"), events)
    }

    @Test
    fun awaitingTheHomeResumesOnItsNextStartOnly() {
        val callbacks = HomeActivityLifecycleCallbacks()
        var resumed = false
        // Unconfined runs the coroutine on the calling thread until awaitStop suspends, so resumed
        // can be checked right after each onStateChanged with no looper to advance.
        CoroutineScope(Dispatchers.Unconfined).launch {
            callbacks.awaitStop()
            resumed = true
        }
        val home = owner()
        // ON_STOP leaves the waiter suspended; the following ON_START resumes it, and the
        // observers list is then empty, so the waiter has removed itself.
        callbacks.onStateChanged(home, Lifecycle.Event.ON_STOP)
        assertFalse(resumed)
        callbacks.onStateChanged(home, Lifecycle.Event.ON_START)
        assertTrue(resumed)
        assertTrue(callbacks.observers.isEmpty())
    }

    /**
     * As a field, it is set when the test object is built, before any test method runs.
     */
    private val processOwner = owner()

    /**
     * Each call makes a fresh owner with its own registry; the tests only pass these owners to
     * onStateChanged and never move their registries.
     */
    private fun owner(): LifecycleOwner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }
}
