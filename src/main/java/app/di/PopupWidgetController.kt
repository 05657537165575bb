/*
 * Builds a popup drawer anchored at a view's centre and supplies an item's shortcut data to a
 * receiver. The controller registers itself as a feed listener when constructed and tracks feed
 * growth for one feed variant. showPopupAt checks the item and returns at once, then loads
 * children, colours and prefetched data in a coroutine. The popup is shown only if a HomeActivity
 * is available and no drag is active; lastOpenTime is shared across calls to limit how often the
 * open event is tracked.
 */
package app.di

import app.ItemInfo
import android.graphics.Point
import android.view.View
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopupWidgetController(
	val presenter: Navigator,
	val scope: CoroutineScope,
	val dialog: DialogHost,
	val repository: IconCache,
	val analytics: AnalyticsTracker2,
	val dispatcher: AppLifecycle,
	val settings: AppRegistry,
	val widgetSource: ColorPalette,
	val layoutProvider: AnimationSettings,
) : FeedChangeListener {

	init {
		// Registration happens during construction, so feed callbacks can reach this object as
		// soon as the presenter sends them.
		presenter.addFeedChangeListener(this)
	}

	var fallbackSettings: WidgetEntry? = null
	/**
	 * Earliest time in milliseconds at which the next open event may be tracked; starting at 0
	 * lets the first open be reported.
	 */
	var lastOpenTime = 0L

	override fun onFeedChanged(scope: Feed, left: List<ItemInfo>, right: List<ItemInfo>, added: Collection<ItemInfo>, removed: Collection<ItemInfo>, event: Boolean, loading: Boolean) {
		// Only variant 3 feeds count. Growth means the right list is longer, e.g. 4 to 5 items
		// tracks one add, while an equal or smaller size tracks nothing.
		if (scope.variant != 3) return
		if (right.size > left.size) {
			analytics.track("popup_widget_add")
		}
	}

	override fun onItemsChanged(enabledUris: Set<ItemInfo>, warningUris: Set<ItemInfo>, disabledReceivers: Set<ItemInfo>) {
	}

	companion object {
		/**
		 * Three minutes, i.e. 180000 ms.
		 */
		private const val WIDGET_REVEAL_INTERVAL_MS = 3 * 60 * 1000L
	}

	suspend fun loadWidgets(
		launcherItem: ItemInfo,
		tracker: ItemReceiver,
		options: LoadOptions,
	) {
		// requireNotNull throws IllegalArgumentException when no feed exists, so the receiver is
		// not called.
		val state = requireNotNull(presenter.getFeed(launcherItem, false))

		val entry = requireNotNull(withContext(Dispatchers.Default) {
			presenter.getGroup(launcherItem)
		})

		var badgeConfig: List<ItemInfo> = emptyList()
		if (launcherItem is AppShortcutItem) {
			// Only shortcut items get badge data, computed off the main thread; every other item
			// passes an empty list.
			badgeConfig = withContext(Dispatchers.Default, ScheduleCoroutine(this, launcherItem))
		}
        tracker.accept(
            SpecificAppShortcutsItem(
                launcherItem,
                state,
                entry,
                badgeConfig,
                options.featureMode,
                options.defaultSettings,
                options.iconSize,
                options.labelLines,
                options.maxItems,
                options.showHeader,
                options.showFooter,
                options.compact
            )
        )
	}

	/**
	 * @return false if [launcherItem] is not valid, true once the popup is being prepared
	 */
	fun showPopupAt(
		launcherItem: ItemInfo,
		error: ActionCallback,
		trigger: EventSource?,
		view: View,
	): Boolean {
		if (!launcherItem.isValid()) return false
		val hidden = settings.isFontSelected()
		// A null trigger fails the type check, so this is false unless a triggering event with
		// mode 11 is given.
		val requestPermanentWidget = launcherItem is LocationSource && isLocationEnabled(launcherItem) && trigger is ErrorCodeEvent && trigger.mode == 11
		val isRequestWidget = isAtLeast(launcherItem.version, AppVersion(24, 6))
		val result = hidden || requestPermanentWidget || isRequestWidget

        val tmpArray = IntArray(2).apply {
            view.getLocationInWindow(this)
        }
		// Centre in window coordinates, e.g. location (100, 300) with size 80x40 gives (140, 320),
		// taken before the coroutine starts.
		val point = Point(
			/* x = */ tmpArray[0] + view.width / 2,
			/* y = */ tmpArray[1] + view.height / 2,
		)

        require(launcherItem.isValid())

		// true is returned before this coroutine runs, so the popup may still never appear.
		scope.launch {
            val item = launcherItem

            // checkNotNull throws IllegalStateException inside the coroutine when the prefetch
            // yields null.
            val entry = checkNotNull(withContext(Dispatchers.Default, PrefetchCoroutine(this@PopupWidgetController, item)))
            val items = repository.loadChildren(item)
            val colors = widgetSource.resolve(item, PaletteRequest(2, 0, 6, 0))
            val popup = DrawerView(
                this@PopupWidgetController,
                item,
                items,
                point,
                hidden,
                result,
                colors,
                error,
                entry,
                layoutProvider.dispatcher,
                layoutProvider.notificationSource,
                layoutProvider.iconLoader,
                layoutProvider.itemFactory,
                layoutProvider.modelBuilder,
                layoutProvider.scrollState,
                layoutProvider.resultSink,
                layoutProvider.serviceBinding,
                layoutProvider.notificationPresenter,
            )
            popup.adapter.trigger = trigger
			val weak = dispatcher.waitForActivity()
			// The popup is dropped without notice if the activity is gone, is not a HomeActivity,
			// or a drag is active.
			val activity = weak.get() ?: return@launch
			if (activity !is HomeActivity) return@launch

			if (activity.dragController.isActive) return@launch
			dialog.applySelection(popup, null)
			// Report the open at most once per interval
			val now = System.currentTimeMillis()
			if (now > lastOpenTime) {
				// Example: an open at t=1000 sets the limit to 181000, so opens up to that time
				// are not tracked.
				lastOpenTime = now + WIDGET_REVEAL_INTERVAL_MS
				analytics.track("open_action")
			}
		}

		return true
	}

	fun dismissDialogIfActive() {
        val current = dialog.getViewModel()
        // Only drawer popups are dismissed; any other dialog content is left open.
        if (current !is DrawerView) return

		dialog.toggleSelection(expectContentChange = false)
	}

    class WidgetEntry(
        val widget: AppKey,
        val delayMillis: Long,
        title: String,
    ) {
        val title: CharSequence = title
    }
}
