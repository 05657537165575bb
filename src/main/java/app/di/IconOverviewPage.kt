/*
 * Builds the per-app icon editing list, with a done icon and a floating-button selection toggle.
 * Each load fetches the apps and puts an info card first, then the visible apps in comparator
 * order. Once showAllApps is true, hidden apps follow under a blacklist section; until then a
 * single row offers to reveal them. That row's handler sets showAllApps and refreshes, so the flag
 * is the state the init-built row and loadItems share.
 */
package app.di

import android.graphics.drawable.Drawable
import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
// The icon editing screen's services: the icon pack repository, the icon assistant's lookups (runOnDispatcher =
// collectCustomIcons), the screens' dependencies, the action rows' builder; its apps are home items
import app.DataRepository as IconAssistantController
import app.di.AppRepository2 as AssistantIconController
import app.di.AppModule.Dependencies as AppModuleComponent
import app.di.ResourceResolver as Renderer
import app.di.SelectableTextItem as SelectableItem
import app.ItemInfo as AppEntry

class IconOverviewPage(
    private val scope: IconAssistantController,
    private val appRepository: AssistantIconController,
    analyticsTracker: AnalyticsTracker2,
    component: AppModuleComponent,
    renderer: Renderer
) : RefreshableController(component, PageType.CUSTOM_ICON_OVERVIEW) {
    private val doneIcon: IconDrawable = IconDrawable(context, R.drawable.ic_done_24dp)
    private val blacklistItem: IconSection = IconSection(
        ContextCompat.getDrawable(context, R.drawable.ic_eye_crossed_24dp),
        context.getString(R.string.category_blacklist)
    )
    /**
     * Assigned in init because its handler captures this page's showAllApps and pageScope.
     */
    private val hideAppsItem: SelectableItem
    var showAllApps: Boolean = false

    init {
        val advancedItem = IconSection(
            ContextCompat.getDrawable(context, R.drawable.ic_add_24dp),
            context.getString(R.string.pref_advanced)
        )
        // The selection handler sets showAllApps and reloads, so the new item set comes from loadItems
        // reading showAllApps.
        hideAppsItem = renderer.create(
            R.string.hide_apps_select, R.drawable.ic_eye_crossed_24dp,
            { _, _, _, _ ->
                showAllApps = true
                pageScope().launch {
                    refresh()
                }
            },
            advancedItem
        )
        analyticsTracker.track("open_edit_icons_screen")
    }

    override suspend fun loadItems(): LoadResult {
        // Only AppShortcutItem entries flagged hidden count as hidden; the repository is read
        // twice, here and for the sorted list.
        val hiddenApps = appRepository.runOnDispatcher(false).filter { it is AppShortcutItem && it.isHidden }.toSet()
        val apps = appRepository.runOnDispatcher(false).sortedWith(AppEntry.comparator)
        // List minus set keeps the sorted order, e.g. [A, B, C] minus {B} gives [A, C].
        val visibleApps = apps - hiddenApps
        val infoCard = InfoSettingsItem(context, R.string.edit_icons_individually, R.string.icon_pack_unsupported_apps_text)
        val builder = ItemListBuilder(null)
        val items = builder.items
        // The info card goes straight into builder.items rather than through builder.add.
        items.add(infoCard)
        for (app in visibleApps) {
            builder.add(AppIconItem(app, pageScope(), scope, itemHost(), app.category))
        }
        if (showAllApps) {
            // Hidden apps are listed under the blacklist category
            for (app in apps - visibleApps.toSet()) {
                builder.add(AppIconItem(app, pageScope(), scope, itemHost(), blacklistItem))
            }
        } else if (visibleApps.size < apps.size) {
            builder.add(hideAppsItem)
        }
        return LoadResult(items, builder.build())
    }

    override fun getDrawable(): Drawable?
        = doneIcon

    override fun onFabClick(fab: FloatingActionButton) = toggleSelection()
}
