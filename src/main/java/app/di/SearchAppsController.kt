package app.di

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Controller for the searchable app list; it also registers itself as a settings listener on the
 * AppRegistry it is given.
 */
class SearchAppsController(homeScreen: HomeScreen,
                           appModuleComponent: AppModule.Dependencies,
                           private val dataSource: UserHandleHelper,
                           private val host: AppRegistry,
                           private val resources: Broadcaster)
    : RefreshableController(appModuleComponent, PageType.ALL, intArrayOf(9, 3), parent = homeScreen), AppRegistry.SettingsChangeListener {

    @JvmField
    var toolbarIcon: Drawable?
    @JvmField
    var hasToolbar: Boolean = false

    /** The togglesearchfabinternal command's (J36) names: where KEY_TOOLBAR is kept, and what draws the toolbar anew. */
    @JvmField
    val preferences: SharedPreferences = sharedPreferences
    @JvmField
    val refreshables: AuthProvider = screenDecorationsManager

    override fun hasSearchBar() = true

    var tintAllApps: Boolean = false
    private val appsItem: IconSection
    private val launcherItem: IconSection

    init {
        hasToolbar = sharedPreferences.getBoolean("KEY_TOOLBAR", false)
        // The search icon is built only when the toolbar is off, so toolbarIcon is null whenever
        // hasToolbar is true.
        toolbarIcon = if (!hasToolbar) {
            IconDrawable(context, R.drawable.ic_search_24dp)
        } else null

        tintAllApps = sharedPreferences.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", true)

        appsItem = IconSection(context.getDrawableRes(R.drawable.ic_star_small), "", endIcon = context.getDrawableRes(R.drawable.ic_star))
        launcherItem = IconSection(context.getDrawableRes(R.drawable.ic_circle_small_24dp), context.getString(R.string.niagara_launcher), endIcon = context.getDrawableRes(R.drawable.ic_settings_small_24dp))

        IdGenerator.nextId()
        initController()
        // Registration runs last, after initController, so no settings callback arrives before the
        // sections and items above exist.
        host.addListener(this, false)
    }

    override val shouldShowHeader: Boolean
        get() = false

    override fun onFabLongClick(fab: FloatingActionButton, touchSlop: Float): Boolean {
        getScreenManager().applyUpdates()
        return true
    }

    override fun onFabClick(fab: FloatingActionButton) {
        getScreenManager().applyUpdates()
    }

    override fun onComplete(outcome: Outcome) {
        launchUpdate()
    }

    override suspend fun loadItems(): LoadResult {
        val apps = withContext(Dispatchers.Default) { feedRepository.blacklist().sortedApps }
        val scrollbar = ScrollbarSection(apps.size)

        val sections = scrollbar.entries
        // The apps marker goes in with position -1, ahead of every item added to the scrollbar.
        sections.add(ScrollbarSection.Entry(appsItem, -1))

        val iconHeight = (dimensionsManager as ColorPalette2).toolbarSpace
        scrollbar.add(FixedHeightItem(iconHeight))
        // Each enabled app adds one item after the fixed-height spacer.
        for (app in apps) {
            val item = notificationHsiManager.apply(TextItem2(0, app))
            scrollbar.add(item)
        }

        val launcherHeaderVisible = host.isHeaderVisible()
        val ls = launcherItem

        // The first launcher entry is shown only while the header is visible; the other two are
        // always added.
        if (launcherHeaderVisible) scrollbar.add(TextItem2(0, resources.getString(20), textRenderer = ls))
        scrollbar.add(TextItem2(0, resources.getString(24), textRenderer = ls))
        scrollbar.add(TextItem2(0, resources.getString(21), textRenderer = ls))

        // The onboarding state gets the same section list that is returned in the LoadResult.
        getScrollManager().setIconSections(sections)
        return LoadResult(scrollbar.items, sections)
    }

    override fun getTint(): Boolean = tintAllApps
}

// An app row with TextItem2's defaults: its id from the item's key and, unless a section marker is
// given, the item's own section
private fun TextItem2(spanSize: Int, item: app.ItemInfo, textRenderer: Dimension? = null): TextItem2 =
    if (textRenderer == null) TextItem2(spanSize, item, 0L, null, 4 or 8)
    else TextItem2(spanSize, item, 0L, textRenderer, 4)

// The all-apps page stays loaded while the home screen shows (its load runs across stop): it joins
// the feed, gets its scope and loads when it is made, as it does when it is entered
private fun AppModule.initController() = onEnter()

// The bottom sheet's row is offered while Pro is active (the registry's state, as the usage report
// and the themed icons read it)
private fun AppRegistry.isHeaderVisible(): Boolean = isActive
