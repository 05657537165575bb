package app.di

import androidx.lifecycle.lifecycleScope
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/*
 * The settings and search pages' names for members of classes that stand in the project under
 * other names, where those classes are not in the build yet.
 */

/**
 * The search page's window dimensions: the screen base's dimensionsManager, which is the whole
 * manager, ColorPalette2 (as AppListBase reads it).
 */
val SearchSuggestionsProvider.layoutSpec: ColorPalette2
    get() = dimensionsManager as ColorPalette2

/** The contact search's name for the icon service its permission row draws with. */
typealias EntityCache = CacheStore4

/*
 * The pop-up explanation (DialogRefreshLoop): the new pop-up is shown in the page that lists it (the
 * home page for an enabled item, else the all-apps page, both from the home presenter), once the
 * launcher is back home (the activity link's waitForActivity), by the onboarding state's scrollTo.
 */
val FeaturesScreen.stateFactory: app.HomePresenter
    get() = appDrawer

fun app.HomePresenter.visibleState(): AppModule = model

fun app.HomePresenter.hiddenState(): AppModule = overlay

val FeaturesScreen.activityHolder: AppLifecycle
    get() = tabletLayout

suspend fun AppLifecycle.awaitActivity() = waitForActivity()

val FeaturesScreen.stateStore: OnboardingState
    get() = prefsStore

fun OnboardingState.saveState(item: app.ItemInfo, page: AppModule) = scrollTo(item, page)

/*
 * The features page's "most used apps" and "smart sort" switches. The most used apps are the feeds'
 * suggestions (kind 6, which MostUsedAppsTask fills): their state is posted again as it is, so the
 * home list takes the switch into account.
 */
fun Navigator.getSuggestionsState(): Feed = suggestions()

val Feed.value: List<app.ItemInfo>
    get() = currentSnapshot()

fun Feed.update(items: List<app.ItemInfo>) = setItems(items, true)

/**
 * The all-apps feed keeps its apps sorted until its source list changes (AppListRepository's sort
 * cache): the cache is dropped, so the all-apps page sorts with the switched comparator when it
 * loads next (each time it is entered).
 */
fun Navigator.refreshSorting() {
    blacklist().sortCache.set(null)
}

/** The settings pages open a sheet through the sheet presenter's dialog host (its `launch`). */
val dralalio.launcher.session.NotificationHelper.actions: dralalio.launcher.dialog.DialogHost
    get() = dialogHost

@Suppress("UNCHECKED_CAST")
fun dralalio.launcher.dialog.DialogHost.post(sheet: Function1<*, *>) =
    launch(sheet as dralalio.launcher.dialog.SurveyDialogs<Any>.Builder.() -> Unit)

/**
 * The "most used apps" switch: the usage report carries the settings flags that differ from their
 * defaults (usageFlagDiff), so it is sent again with the switched one, as after a change of the feeds.
 */
fun UsageAnalyticsController.refresh() = uploadReport()

/** The settings activity's session: the work it runs while it is shown (its lifecycle scope). */
val SettingsActivity.screenSession: CoroutineScope
    get() = lifecycleScope

/** Ends the settings session's work as the activity goes (back from its root page). */
fun CoroutineScope.finishSession() = cancel()

/**
 * The settings session checks again whether the launcher is the default home (the listeners, such
 * as the default-launcher prompts, hear the current state while the settings are open).
 */
fun CacheStore.create(session: CoroutineScope) = session.launch { refreshState(false) }
