package app.di

import androidx.recyclerview.widget.LinearLayoutManager
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.flow.FlowCollector
// The onboarding's events are the home screen's requests (AppLifecycle.OnboardingEvent, which names these steps
// STEP_...); the home rows that show an item are IconItems; the arcade's services come from Koin (OnboardingConfig)
import app.di.AppLifecycle as ResultHandler
import app.di.IconItem as AppEntry
import app.di.OnboardingConfig.Locator as ServiceLocator
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.ImmersiveActivity

class OnboardingEventHandler(
    private val activity: HomeActivity,
    private val state: OnboardingState,
) : FlowCollector<ResultHandler.OnboardingEvent> {

    /**
     * Events with no branch of their own are ignored, so unknown steps do nothing.
     */
    override suspend fun emit(event: ResultHandler.OnboardingEvent) {
        when (event) {
            ResultHandler.OnboardingEvent.STEP_SCROLL_GRID -> {
                activity.gridController.recycler.scrollToPosition(0)
            }
            ResultHandler.OnboardingEvent.STEP_SCROLL_TOP_A -> {
                activity.appsRepository.listHost.recycler.run {
                    layoutManager?.smoothScrollToPosition(this, null, 0)
                }
            }
            ResultHandler.OnboardingEvent.STEP_SCROLLDOWN_DRAWER -> {
                activity.appsRepository.hide(false)
            }
            ResultHandler.OnboardingEvent.STEP_CLEAR_STATE -> {
                activity.gridController.recycler.clearState()
            }
            ResultHandler.OnboardingEvent.STEP_SCROLL_TOP_B -> {
                val apps = activity.appsRepository
                val app = state.pendingApp
                if (app != null) {
                    val category = state.pendingCategory
                    if (category != null) {
                        val appList = state.appList
                        appList.select(category)
                        // Scroll the list to the entry of the pending app, if it is present
                        val index = appList.current.entries.indexOfFirst {
                            it is AppEntry && it.app == app
                        }
                        if (index >= 0) {
                            // The pending app's row is placed at the list's scroll offset from the
                            // top instead of only being brought into view.
                            val offset = apps.scrollOffset
                            (apps.listHost.recycler.layoutManager as? LinearLayoutManager)
                                ?.scrollToPositionWithOffset(index, offset)
                        }
                        // The pending category is cleared only after it has been used; with no
                        // pending app, it is left as it is.
                        state.pendingCategory = null
                    }
                    // Cleared once handled so a repeated STEP_SCROLL_TOP_B does not scroll again;
                    // a pending app with no category is still cleared.
                    state.pendingApp = null
                }
            }
            ResultHandler.OnboardingEvent.STEP_DISALLOW_PARENT_HORIZONTAL -> {
                // Stops parent views from taking horizontal touches while this step runs;
                // STEP_ALLOW_PARENT_HORIZONTAL undoes it.
                activity.gridController.recycler.requestDisallowInterceptTouchEvent(true)
            }
            ResultHandler.OnboardingEvent.STEP_ALLOW_PARENT_HORIZONTAL -> {
                activity.gridController.recycler.requestDisallowInterceptTouchEvent(false)
            }
            ResultHandler.OnboardingEvent.STEP_SHOW_OVERFLOW -> {
                // The fullscreen state is only changed when autoHide is on; otherwise the overflow
                // step leaves the window as it is.
                if (activity.autoHide) {
                    activity.setFullscreen(fullscreen = false, animate = false)
                }
            }
            ResultHandler.OnboardingEvent.STEP_HIDE_OVERFLOW -> {
                if (activity.autoHide) {
                    activity.setFullscreen(fullscreen = true, animate = false)
                }
            }
            ResultHandler.OnboardingEvent.STEP_SEARCH_FOCUS -> {
                // Clears the grid state before focusing, as STEP_CLEAR_STATE does, and then opens
                // the keyboard for the search field.
                activity.gridController.recycler.clearState()
                activity.searchPresenter.run {
                    val input = inputField
                    input.requestFocus()
                    navigator.inputMethodManager().showSoftInput(input, 1)
                }
            }
            ResultHandler.OnboardingEvent.STEP_PREPARE_ARCADE -> {
                // The controller is built for its side effects only; its reference is not kept.
                ServiceLocator.get(activity).get(null, OnboardingConfig::class, null).run {
                    ArcadeGameController(
                        activity, preferences, scope, state, listener,
                        callback, gameLoop, model, premium, analytics)
                }
            }
            else -> {}
        }
    }
}

// The home screen's parts as this handler names them (file-private bridges)

/** The home list (the layout controller's RecyclerView). */
private val HomeLayoutController.recycler: RecyclerView
    get() = recyclerView

/** The scrollbar's list: the home list's layout controller. */
private val SettingsState.listHost: HomeLayoutController
    get() = recyclerHolder

/** Where a row scrolled to is placed: below the list's top padding. */
private val SettingsState.scrollOffset: Int
    get() = recyclerHolder.topPadding

/** Stops the list's scroll (a fling or a smooth scroll) where it is. */
private fun RecyclerView.clearState() = stopScroll()

/** The row to scroll to (OnboardingState.scrollTo) and the screen that shows it. */
private var OnboardingState.pendingApp: app.ItemInfo?
    get() = pendingTarget
    set(value) { pendingTarget = value }

private var OnboardingState.pendingCategory: AppModule?
    get() = pendingModule
    set(value) { pendingModule = value }

/** The screens' host, the home list's presenter. */
private val OnboardingState.appList: app.HomePresenter
    get() = listAdapter

/** Shows the screen (the presenter's applyState). */
private fun app.HomePresenter.select(screen: AppModule) {
    applyState(screen)
}

private val app.HomePresenter.current: AppModule
    get() = state

private val AppModule.entries: List<ListItem>
    get() = items ?: emptyList()

private val AppEntry.app: app.ItemInfo
    get() = item

private fun ImmersiveActivity.setFullscreen(fullscreen: Boolean, animate: Boolean) = setFullscreen(fullscreen, animate)

/** The search bar's text field: the activity's toolbar where it has one, else its root. */
private class SearchFocus(val activity: HomeActivity) {
    val inputField: View
        get() = activity.toolbar ?: activity.rootLayout
    val navigator: HomeActivity
        get() = activity
}

private val HomeActivity.searchPresenter: SearchFocus
    get() = SearchFocus(this)

private fun Context.inputMethodManager(): InputMethodManager = getSystemService(InputMethodManager::class.java)
