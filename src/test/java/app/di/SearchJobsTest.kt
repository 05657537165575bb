package app.di

import android.content.Intent
import android.content.ComponentName
import android.view.inputmethod.EditorInfo
import dralalio.launcher.ui.StartingLauncherApps
import dralalio.launcher.stubs.SearchServer
import kotlinx.coroutines.runBlocking
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.Process
import dralalio.launcher.core.awaitMain
import dralalio.launcher.core.installPlayStore
import dralalio.launcher.core.buy
import dralalio.launcher.core.openSettings
import dralalio.launcher.core.tap
import dralalio.launcher.core.texts
import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction
import dralalio.launcher.core.installApp
import dralalio.launcher.core.settle
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import android.net.Uri
import android.os.Looper
import dralalio.launcher.core.resetStart
import dralalio.launcher.core.startLauncher
import dralalio.launcher.core.startLauncherAfterSetup
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.view.View
import android.widget.EditText
import dralalio.launcher.R
import dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The search part's jobs from the HOME activity's search page (HomePresenter.applyUpdates, what the fab and the swipe up open). */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    @After
    fun tearDown() = resetStart()

    private fun openSearch(): Pair<HomeActivity, SearchSuggestionsProvider> {
        startLauncherAfterSetup()
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().start().resume().get()
        home.presenter.applyUpdates()
        return home to home.presenter.state as SearchSuggestionsProvider
    }

    private fun type(page: SearchSuggestionsProvider, text: String) {
        page.updateQuery(text)
        repeat(4) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    // J38: typing a query lists the "search more apps" row, whose tap opens the store's search for it
    @Test
    fun typedQueryOffersTheStoreSearch() {
        val (home, page) = openSearch()
        type(page, "maps")
        val more = home.presenter.adapter.items.filterIsInstance<SearchMoreAppsItem>().single()
        more.onClick(null, null, home.fab)
        val started = shadowOf(home.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("market://search?q=maps"), started.data)
    }

    // J38: typing a part from within an installed app's name lists that app among the results (SearchResultsCollector)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app icon is measured in its pixels
    fun typedQueryListsTheMatchingApp() {
        val (home, page) = openSearch()
        installApp("com.example.mail", "Mail")
        settle()
        type(page, "ail")
        assertEquals(listOf("com.example.mail"), home.presenter.adapter.items.filterIsInstance<SearchHintItem>().map { it.item.itemType.packageName })
    }

    // J38: the search page shows the search toolbar (SearchBarController), whose field takes what the user types as the
    // page's query; the keyboard's Enter opens the first result
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app icon is measured in its pixels
    @Config(shadows = [StartingLauncherApps::class])
    fun theSearchToolbarTypesThePagesQueryAndEnterOpensTheFirstResult() {
        val (home, page) = openSearch()
        installApp("com.example.tidewatch", "Tidewatch")
        // the page's first load ends with its toolbar state
        repeat(4) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        val field = home.findViewById<EditText>(R.id.toolbar_text)
        field.setText("tide")
        repeat(4) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.toolbar_box).visibility)
        assertEquals("tide", page.toolbarState.text.toString())
        home.findViewById<View>(R.id.recycler_view).run { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertEquals(ComponentName("com.example.tidewatch", "com.example.tidewatch.Main"), shadowOf(home.application).nextStartedActivity?.component)
    }

    // J38: the search field let go with no query (FocusChangeHandler) leaves the search page for the home screen
    @Test
    fun theEmptySearchFieldLetGoGoesHome() {
        val (home, page) = openSearch()
        repeat(4) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        val field = home.findViewById<EditText>(R.id.toolbar_text)
        assertTrue(field.hasFocus() && home.presenter.state === page)
        field.clearFocus()
        assertTrue(home.presenter.state is HomeScreen)
    }

    // J39: picking DuckDuckGo (1) in the engine sheet asks the privacy note; its okay stores the engine the search page's
    // suggestions use; past the build's expiry (checked as the app starts) what the user types there asks that engine nothing
    @Test
    fun pickedEngineIsStoredAfterThePrivacyNote() {
        val server = SearchServer()
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.origin())
        try {
            val koin = startLauncherAfterSetup()
            val home = Robolectric.buildActivity(HomeActivity::class.java).create().start().resume().get()
            EngineSelectionListener(koin.get<PreferencesController>()).invoke(null, 1)
            shadowOf(Looper.getMainLooper()).idle()
            home.findViewById<View>(R.id.button_positive).performClick()
            settle()
            assertTrue(koin.get<SettingsStore>().currentEngine is DuckDuckGoSuggestions)
            home.presenter.applyUpdates()
            home.findViewById<EditText>(R.id.toolbar_text).setText("cats")
            repeat(4) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
            assertTrue(server.requests.toString(), server.requests.isEmpty())
        } finally {
            System.clearProperty(ServerOverrideInterceptor.PROPERTY)
            server.stop()
        }
    }

    // J40: a ".yt" query makes the page build the keyword catalog (engines by keyword) and find the YouTube engine, whose
    // row opens YouTube's search for the rest of the query
    @Test
    fun keywordQueryFindsItsEngine() {
        val (home, page) = openSearch()
        assertFalse(page.queryParserFactory.engines.isInitialized())
        type(page, ".yt cats")
        val engines = page.queryParserFactory.engines.value
        assertEquals(listOf(".i", ".kb", ".t", ".w", ".yt"), engines.map { it.keyPrefix })
        assertEquals("com.google.android.youtube", engines.last().iconPackComponent.packageName)
        val rows = home.presenter.adapter.items.filterIsInstance<OpenUrlItem>()
        assertEquals(listOf("cats" to "https://www.youtube.com/results?search_query=cats"), rows.map { it.title.toString() to it.url })
    }

    // J42: an app installed today is offered on the empty search page with the hint "Recently installed"
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app icon is measured in its pixels
    fun aNewAppIsOfferedAsRecentlyInstalled() {
        val model = startLauncher().get<ModelApi>()
        val app = RuntimeEnvironment.getApplication()
        val activity = ActivityInfo().apply {
            packageName = "com.example.mail"; name = "com.example.mail.Main"; nonLocalizedLabel = "Mail"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.mail" }
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.mail"; applicationInfo = activity.applicationInfo; firstInstallTime = System.currentTimeMillis()
        })
        val launcherApps = shadowOf(app.getSystemService(LauncherApps::class.java))
        launcherApps.addActivity(Process.myUserHandle(), ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(Context::class.java, app), ClassParameter.from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(activity, null, Process.myUserHandle()))))
        launcherApps.notifyPackageAdded("com.example.mail")
        awaitMain { model.getSortedItems().isNotEmpty() }
        val (home, _) = openSearch()
        awaitMain { home.presenter.adapter.items.any { it is SearchHintItem } }
        val hint = home.presenter.adapter.items.filterIsInstance<SearchHintItem>().single()
        assertEquals("Recently installed", hint.description.toString())
        assertEquals("com.example.mail", hint.item.itemType.packageName)
    }

    // J42 (Pro): Sesame's shortcuts in search are Pro. A user who bought Pro on Google Play (stored, J67) past the build's
    // expiry (J69) installs the Sesame app: its switch (App integrations) offers Pro where Enable would be, and a shortcut
    // Sesame knows, typed in the search bar, lists no row beside the store search
    @Test
    @Config(qualifiers = "w400dp-h4000dp") // the settings page shows every row
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app icon is measured in its pixels
    fun sesameShortcutsStayLockedPastTheExpiry() {
        installPlayStore().buy("12.iap.pro.lifetime")
        SesameFrontend.setShortcuts(listOf(SesameShortcut("anna", "deepLink", "com.android.contacts", null, "Call Anna", null,
            listOf(ShortcutAction("call", Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100")))))))
        try {
            val settings = openSettings()
            awaitMain { GlobalContext.get().get<Clock3>().getEntitlements().pro }
            installApp(SesameFrontend.SESAME_PACKAGE, "Sesame")
            settings.tap("Features")
            settings.tap("App integrations")
            settings.tap("Sesame")
            val shown = texts(settings.window.decorView)
            assertTrue(shown.toString(), "Unlock this feature with Pro" in shown && "Enable" !in shown)
            val home = Robolectric.buildActivity(HomeActivity::class.java).create().start().resume().get()
            home.presenter.applyUpdates()
            type(home.presenter.state as SearchSuggestionsProvider, "anna")
            awaitMain { home.presenter.adapter.items.any { it is SearchMoreAppsItem } }
            val rows = home.presenter.adapter.items
            assertTrue(rows.toString(), rows.any { it is SearchMoreAppsItem } && rows.none { it is SearchHintItem })
        } finally {
            SesameFrontend.setShortcuts(emptyList())
        }
    }

    // J43: the program's app-info repository (what the icon picker asks for an app's similar apps) asks the backend only
    // for a signed-in user: with no account the server the setting points at gets nothing and no similar apps come back
    @Test
    fun similarAppsAreAskedOnlyWithAnAccount() {
        val server = SearchServer()
        System.setProperty(ServerOverrideInterceptor.PROPERTY, server.origin())
        try {
            server.addAppInfo("com.example.mail", listOf("com.example.inbox"), listOf("email"))
            val similar = runBlocking { startLauncher().get<AppSearchRepository>().collectSubtitles("com.example.mail") }
            assertEquals(emptyList<String>(), similar)
            assertTrue(server.requests.isEmpty())
        } finally {
            System.clearProperty(ServerOverrideInterceptor.PROPERTY)
            server.stop()
        }
    }
}
