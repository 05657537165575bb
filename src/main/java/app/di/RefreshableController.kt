package app.di

import app.ItemInfo as AppItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Controllers that load their items in a coroutine and reload them when their content changes.
 */
abstract class RefreshableController(
    component: AppModule.Dependencies,
    pageType: PageType,
    ids: IntArray = IntArray(0),
    state: Boolean = false,
    parent: AppModule = component.screenManagerLazy.value.state,
) : AppModule(component, pageType, ids, state, parent) {

    /**
     * Whether an update is requested when the controller resumes. Subclasses may override this.
     */
    override fun isEnabled(): Boolean = true

    /** Whether the page shows its header above the items; the all-apps page shows none. */
    open val shouldShowHeader: Boolean
        get() = true

    private var refreshJob: Job? = null
    private var deferredRefresh = false

    abstract suspend fun loadItems(): LoadResult

    override fun onDataChanged(added: Set<AppItem>, updated: Set<AppItem>, removed: Set<AppItem>) {
        launchUpdate()
    }

    override fun onItemsChanged(
        feed: Feed,
        ids: List<AppItem>,
        old: List<AppItem>,
        added: Collection<AppItem>,
        removed: Collection<AppItem>,
        ids2: Boolean,
    ) {
        // A change with ids2 set does not trigger a reload.
        if (!ids2) launchUpdate()
    }

    override fun onHide() {
        reloading = false
        // SearchAppsController keeps its load running across stop.
        if (this !is SearchAppsController) {
            refreshJob?.cancel()
            refreshJob = null
        }
    }

    override fun onEnter() {
        super.onEnter()
        if (this is SearchAppsController) {
            launchUpdate()
        }
    }

    override fun onStart() {
        if (isEnabled()) updateIfEnabled()
    }

    fun updateIfEnabled() {
        if (this is SearchAppsController && !isScreenRegistered) {
            deferredRefresh = true
        } else {
            launchUpdate()
        }
    }

    override fun onShow() {
        // The presenter shows a page before it enters it: the page joins its feed and gets its scope to load in
        if (!isJoined) attach()
        // SearchAppsController reloads on show only if an update was deferred while detached.
        if (this !is SearchAppsController || deferredRefresh) {
            deferredRefresh = false
            launchUpdate()
        }
        super.onShow()
    }

    /** Cancels a running load and starts a new one, or marks the update as pending. */
    fun launchUpdate() {
        // SearchAppsController always reloads; others only while attached and not active,
        // otherwise the update waits in deferredRefresh.
        if (isScreenRegistered && !reloading || this is SearchAppsController) {
            refreshJob?.cancel()
            refreshJob = scope.launch {
                val loadFinished = loadItems()
                // A newer launchUpdate may have cancelled this job while loadItems ran; stop
                // before touching the list.
                if (!isActive) return@launch
                val sizes = loadFinished.items

                // The host list is only changed while attached; items are still stored below when
                // detached.
                if (isScreenRegistered) {
                    val itemDiff = screenManager.adapter.submitList(sizes)
                    // Checked again because prepare can suspend and a newer load may have replaced
                    // this one.
                    if (!isActive) return@launch
                    if (isScreenRegistered) {
                        screenManager.adapter.applyDiffResult(sizes, itemDiff)
                        screenDecorationsManager.update(this@RefreshableController)
                    }
                }
                items = sizes
                sections = loadFinished.sections
                refreshData()
                refreshJob = null
            }
            return
        }
        deferredRefresh = true
    }
}
