package app.di

import android.content.Context
import android.content.SharedPreferences
import de.Maxr1998.modernpreferences.PreferenceScreen
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.LauncherBaseActivity
import kotlinx.coroutines.CoroutineScope

/**
 * A page of the settings (the root page, features, look, community, advanced, the licences...).
 * It adds its preference screen to its parent page's builder, names the pages that open from it,
 * says which view shows it, and keeps its rows in step with the preferences while it is shown.
 *
 * [screenKey] keys the page's screen among its parent's rows; [key] is the name analytics use.
 */
abstract class ComponentRegistry(factory: Factory, @JvmField val screenKey: String) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    /** What every page is built with (one shared instance from Koin). */
    class Factory(
        @JvmField val context: Context,
        @JvmField val preferences: SharedPreferences,
        @JvmField val licenseState: AppRegistry,
        @JvmField val actionRunner: ActionRunner,
        @JvmField val remoteConfig: SettingsReader,
        @JvmField val notificationHelper: dralalio.launcher.session.NotificationHelper,
        @JvmField val dialogHost: DialogHost,
        @JvmField val analyticsLogger: AnalyticsTracker2,
        @JvmField val scope: CoroutineScope,
    )

    @JvmField val context: Context = factory.context
    @JvmField val appContext: Context = factory.context.applicationContext
    @JvmField val preferences: SharedPreferences = factory.preferences
    @JvmField val licenseState: AppRegistry = factory.licenseState
    @JvmField val actionRunner: ActionRunner = factory.actionRunner
    @JvmField val remoteConfig: SettingsReader = factory.remoteConfig
    @JvmField val dialogHost: DialogHost = factory.dialogHost
    @JvmField val analyticsLogger: AnalyticsTracker2 = factory.analyticsLogger
    @JvmField val scope: CoroutineScope = factory.scope

    /**
     * The sheet presenter that the settings' sheets take (the at-a-glance and app integrations sheets):
     * Koin's NotificationHelper (MainComponentProvider), whose dialog host shows them.
     */
    @JvmField val settingsNavigator: dralalio.launcher.session.NotificationHelper = factory.notificationHelper

    private var loaded = false

    /**
     * The page's pending changes: the keys of the preferences changed while the page is shown, which the
     * home screen takes up when the settings close ([release]). While any is pending, the switches whose
     * change the home window must take at once (hide status bar, lock screen implementation) wait
     * (StatusBarToggleListener shows [PendingToggle] instead).
     */
    @JvmField val queue: MutableSet<String> = LinkedHashSet()

    private val pendingChanges = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key != null) queue.add(key)
    }

    /** The page's name in analytics, e.g. "pref_screen_advanced"; the screen key unless a page names one. */
    open val key: String get() = screenKey

    /** The summary under the page's row in its parent; null shows none. */
    open val summary: String? get() = null

    /** The key of the page this page opens from; null for a page at the top (the root page). */
    open val parentKey: String? get() = null

    /** The pages that open from rows of this page. */
    open val children: List<ComponentRegistry> get() = emptyList()

    /** Builds this page's screen, adds it to [parent] and returns it. */
    abstract fun buildScreen(activity: LauncherBaseActivity, parent: PreferenceScreen.Builder): PreferenceScreen

    /** The view that shows this page: the default settings layout with the page's title. */
    open fun createPage(request: ScreenRequest, event: ScreenFactory.ChildEvent): ScreenFactory =
        ScreenFactory(request, event, 0, false, 4)

    /** Builds this page as the root of the settings: its screen is the one the activity opens. */
    fun createRoot(activity: LauncherBaseActivity, params: SettingsPage.Params): PreferenceScreen {
        val root = PreferenceScreen.Builder(params.context)
        return buildScreen(activity, root)
    }

    /** Brings rows that mirror outside state up to date (e.g. notification access). */
    open fun refreshNotificationDots() {}

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {}

    /** The page is shown: follow preference changes from now on. */
    fun load() {
        if (!loaded) {
            loaded = true
            preferences.registerOnSharedPreferenceChangeListener(this)
            preferences.registerOnSharedPreferenceChangeListener(pendingChanges)
        }
        refreshNotificationDots()
    }

    /** The settings closed: stop following preferences, here and in the child pages. */
    fun release() {
        if (loaded) {
            loaded = false
            preferences.unregisterOnSharedPreferenceChangeListener(this)
            preferences.unregisterOnSharedPreferenceChangeListener(pendingChanges)
            queue.clear()
        }
        children.forEach { it.release() }
    }
}
