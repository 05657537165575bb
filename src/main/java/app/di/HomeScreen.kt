package app.di

import app.ItemInfo
import app.HomePresenter

import dralalio.launcher.ui.HomeActivity
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogManager
// The notification source (NotificationController, ProfileRepository's in the same place): its listener hears an
// app's notifications change (onChanged2: the app, its queue of notifications, whether a sync was asked), the
// media session change (onMediaChanged) and the search's filter question (an app and the typed text)
import dralalio.launcher.notification.NotificationQueue as AppNotification
import dralalio.launcher.notification.NotificationController as NotificationSource
import app.di.AppInfo as SearchSource
import dralalio.launcher.notification.MediaSessionTracker
import dralalio.launcher.notification.NotificationListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
// The names this screen gives the home model's classes (see README, Names)
// The settings open as their own activity (SettingsActivity): the request the stack starts holds the context
// they open from, the app's (Koin's androidContext, bound as Application)
import app.di.SettingsRequest as SettingsScreen
import android.app.Application as SettingsDependencies
import app.di.AppModule as BaseScreen
import app.di.AppModule as LauncherScreen
import app.di.ItemSource as HsiProvider
import app.di.HsiRequestSource as ModelItemProvider
import app.di.AppSuggestions as PreferenceItemProvider
import app.di.AudioDeviceMonitor as MainItemProvider
import app.di.ListItem as HandlerSettingsItem
import app.di.WidgetStackTileModel as WidgetStackHsi
import app.di.ClockHeaderItem as AtAGlanceHsi
import app.di.MediaControlViewHolder as MediaPlayerHsi
import app.di.TextItem2 as LauncherItemHsi
import app.di.TextItem2 as IconHsi
import app.di.ChannelType as TutorialType
import app.di.ItemEntry as TutorialRequest
import app.di.EventBus as TutorialManager
import app.di.DialogConfig as TutorialCard
import app.di.ClockTicker as TutorialCardFactory
import app.di.Feed as ItemCollection
// The launcher's own actions as items (key type 6, the id their action type: 90 the coin flip, 4 Google)
import app.di.SettingsItem as ActionItem
// The home widgets' feed (kind 5: Navigator.getGroupedFeed, a FeedGroup whose items are the widgets)
import app.di.FeedGroup as WidgetCollection
// Its widgets are the placed widgets (LauncherWidgetView, as FeedGroup and WidgetStackTileModel read them)
import app.di.LauncherWidgetView as WidgetItem
// The bundles Koin holds for the screen: the launcher button's services (MainScreen, MainScreenFactory)
// and the pinned/suggested rows' (PreferencesRepository, PreferencesServiceDefinition)
import app.di.MainScreen as FabDependencies
import app.di.PreferencesRepository as PreferenceItemProviderDependencies
// The Pro state (LicenseState: isPro = isFontSelected)
import app.di.AppRegistry as ProManager
import app.di.FeedItemListener as CollectionListener
// The clock service that ticks the at-a-glance header (its listeners hear onTimeChanged), and the
// analytics tracker whose companion logs an event
import app.di.TimeTextFormatter as TimeTicker
import app.di.AnalyticsTracker2 as Analytics
// The at-a-glance header's source, which tells its refresh listeners when weather, battery or
// calendar change (the screen's own "event bus": register/unregister its listener)
import app.di.AtAGlanceController as EventBus
// A row that shows one home item (IconItem: getItem), an item's app (AppKey) and its user profile
import app.di.IconItem as HasLauncherItem
import app.di.AppKey as AppId
import android.os.UserHandle as ProfileId
// The screen's navigation services (ProfileRepository's AppLifecycle, in the same place of the
// presenter's Koin lookups): its home commands are the lifecycle hub's requests to the home screen
// (OnboardingEvent: SMOOTH_SCROLL_TO_TOP, which ResizeDialog posts the same way)
import app.di.AppLifecycle as ScreenNavigator
import app.di.AppLifecycle.OnboardingEvent as HomeCommand
// The at-a-glance header's services (ContextServices, ContextServicesFactory2's single): the six that
// ClockHeaderItem takes after its presenter, in its order
import app.di.ContextServices as AtAGlanceDependencies
// The icon manager in ProfileRepository's place (BroadcastRouter, the Koin single over the feeds): its
// listeners hear that the icons of some apps or of whole profiles changed
import app.di.BroadcastRouter as IconManager
// The home rows' sort key (section and place; ErrorCodeEvent, DialogConfig, MediaControlViewHolder implement it)
import app.di.MediaActionListener as OrderedHsi
// The launcher's flags state (Dispatcher2, as WeatherWidget names it LauncherState)
import app.Dispatcher2 as LauncherState

class HomeScreen(
        val itemAdapter: ItemListAdapter,
        fabDependencies: FabDependencies,
        val proManager: ProManager,
        val activity: HomeActivity,
        val navigator: ScreenNavigator,
        val analytics: Analytics,
        val iconManager: IconManager,
        val screenStack: ScreenStack,
        val timeTicker: TimeTicker,
        val eventBus: EventBus,
        val tutorialManager: TutorialManager,
        val settingsDependencies: SettingsDependencies,
        val tutorialCardFactory: TutorialCardFactory,
        val mediaPlayerDependencies: MediaPlayerDependencies,
        val atAGlanceDependencies: AtAGlanceDependencies,
        screenDependencies: LauncherScreen.Dependencies,
        mediaSessionTracker: NotificationSource,
        modelItemDependencies: ModelItemProviderDependencies,
        preferenceItemDependencies: PreferenceItemProviderDependencies,
        mainItemDependencies: MainItemProviderDependencies) :
        BaseScreen(screenDependencies, PageType.HOME, intArrayOf(4, 6, 9, 1, 7, 10, 11, 5), 0),
        EventBus.RefreshListener, ScreenCallbacks, TimeTicker.TimeListener, SharedPreferences.OnSharedPreferenceChangeListener,
        TutorialManager.Listener, LauncherModelCallbacks, CollectionListener, NotificationSource.NotificationControllerListener, MediaPlayerHsi.UpdateCallback,
        ProManager.SettingsChangeListener, FabController.IconListener, IconManager.Listener {

    // The screen's rows ("Hsi"s) are the screen base's items, which the presenter shows
    var hsiList: ArrayList<HandlerSettingsItem>
        get() = items as ArrayList<HandlerSettingsItem>
        set(value) {
            items = value
        }

    val preferences: SharedPreferences
        get() = sharedPreferences

    // The presenter that shows the current screen's items (the screen base's screen manager)
    fun host(): HomePresenter = screenManager

    // The list shows this screen's rows only while it is the presenter's current screen
    fun isViewCreated(): Boolean = isScreenRegistered

    // The home model: the launcher's feeds (Navigator), which the screen base registers with
    val model: Navigator
        get() = feedRepository

    var hideLabels = false
    var mediaPlayerListener: MediaPlayerVisibilityListener? = null
    var drawableIcon: Drawable? = null

    // The launcher button's icon (AppModule's getDrawable, which AuthProvider.update reads)
    override fun getDrawable(): Drawable? = drawableIcon

    // The launcher button's icon, as FabController picks it (the screen's fab icon)
    override fun setIcon(icon: Drawable?) {
        drawableIcon = icon
    }

    // The colours the presenter last gave the screen (a popup feed's colour) and where they came from
    var colorSource: app.ColorSource? = null
        private set
    var colors: List<app.ColorValue> = emptyList()
        private set

    fun setColors(source: app.ColorSource, colors: List<app.ColorValue>) {
        colorSource = source
        this.colors = colors
    }
    var widgetStack: WidgetStackHsi? = null
    var atAGlanceItem: AtAGlanceHsi? = null
    // its plain setter is renamed: setMediaPlayer below is the one that swaps the callbacks
    @set:JvmName("assignMediaPlayer")
    var mediaPlayer: MediaPlayerHsi? = null

    @JvmField
    val fabController: FabController
    val preferenceItemProvider: PreferenceItemProvider
    @JvmField
    val mainItemProvider: MainItemProvider
    var showMostUsedTutorial: Boolean
    val providers: List<HsiProvider>
    var showClock: Boolean
    var showCalendar: Boolean
    val itemsPresenter: ItemOrderComparator
    val showsFab: Boolean

    // The launcher button shows on this screen (AppModule's isEnabled)
    override fun isEnabled(): Boolean = showsFab
    var showMediaPlayer: Boolean

    init {
        fabController = FabController(this, this, fabDependencies.coroutineScope, fabDependencies.dialogHost,
                fabDependencies.pageLoader, fabDependencies.clockSource2, fabDependencies.deviceInfo,
                fabDependencies.hapticSettings, fabDependencies.context, fabDependencies.sharedPreferences,
                fabDependencies.fabTintBinder, fabDependencies.dialogRenderer, fabDependencies.appRegistry,
                fabDependencies.actionRunner, fabDependencies.broadcaster, fabDependencies.proBenefitPresenter,
                fabDependencies.appLifecycle, fabDependencies.analyticsTracker2)
        val modelItemProvider = ModelItemProvider(this, modelItemDependencies.model, modelItemDependencies.scope)
        preferenceItemProvider = PreferenceItemProvider(this, preferenceItemDependencies.coroutineScope,
                preferenceItemDependencies.sharedPreferences, preferenceItemDependencies.dialogRenderer)
        val host = host()
        mainItemProvider = MainItemProvider(this, mainItemDependencies.model, mainItemDependencies.scope,
                mainItemDependencies.context, mainItemDependencies.dialogManager, mainItemDependencies.proManager,
                mainItemDependencies.appLauncher, mainItemDependencies.usageStats, mainItemDependencies.navigator,
                host, mainItemDependencies.tutorialManager, mainItemDependencies.pinnedItems,
                mainItemDependencies.appFilter, mainItemDependencies.iconCache)
        showMostUsedTutorial = preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true)
        providers = listOf(mainItemProvider, modelItemProvider, preferenceItemProvider)
        showClock = preferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true)
        showCalendar = preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true)
        itemsPresenter = ItemOrderComparator()
        showsFab = true
        showMediaPlayer = preferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true)
        updateHideLabels(false)
        timeTicker.addListener(this)
        model.addListener(this)
        rebuildItems(true)
        mediaSessionTracker.addListener(this)
        eventBus.register(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
        iconManager.listeners.add(this)
        proManager.addListener(this, false)
        tutorialManager.setListener(this)
        setUpScreen()
        mainItemProvider.start()
    }

    // True when the first widget of the stack belongs to the app owning the media session
    fun isSessionWidget(stack: WidgetStackHsi, session: MediaSessionTracker.MediaData): Boolean {
        val widget = stack.widgets.firstOrNull()
        return widget?.appId?.packageName == session.controller.packageName
    }

    override fun onFabLongClick(button: FloatingActionButton, velocity: Float): Boolean {
        val controller = fabController
        val item = controller.model.fabLongClickItems().items.firstOrNull()
        val actionId = (item as? ActionItem)?.actionId
        val proManager = controller.proManager
        // Action 90, for pro users, flips a coin instead of launching. Another flip does not start
        // while the previous one is still running.
        if (actionId == 90 && proManager.isPro()) {
            val coin = controller.coinRepository.coinStyle.value
            val theme = controller.themeManager.currentTheme()
            if (coin != null) {
                val job = controller.coinFlipJob
                // A null lifecycle scope leaves the job null, so the next long click tries again.
                if (job == null || job.isCompleted) {
                    Analytics.logEvent(controller.analytics, "coin_flipped")
                    controller.coinFlipJob = button.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        controller.flipCoin(button, coin, theme, velocity)
                    }
                }
            }
        } else if (!proManager.isPro() && actionId != 4) {
            DialogManager.show(controller.dialogManager, UpgradeDialog(controller))
        } else {
            // The button is briefly lifted by its own height while the item launches, so a launch
            // animation starts from above the button. It is then put back and springs back from
            // the fling velocity.
            val height = button.height
            val y = button.y
            val offset = height.toFloat()
            button.y = y - offset
            item?.launch(activity, button)
            button.y = button.y + offset
            val animation = SpringAnimation(button, DynamicAnimation.TRANSLATION_Y)
            animation.spring = controller.bounceSpring
            animation.setStartVelocity(velocity)
            animation.animateToFinalPosition(0.0f)
        }
        return true
    }

    override fun onOpenSettings() {
        val screen = SettingsScreen(settingsDependencies.component)
        screenStack.push(screen, true)
    }

    override fun refreshItemsOf(apps: List<AppId>, profiles: List<ProfileId>) {
        val viewCreated = isViewCreated()
        val size = hsiList.size
        for (i in 0 until size) {
            val hsi = hsiList[i]
            if (hsi is IconHsi) {
                val item = (hsi as HasLauncherItem).launcherItem()
                if (apps.contains(item.appId) || profiles.contains(item.profileId)) {
                    hsiList[i] = HsiCopier.copyIcon(hsi)
                    if (viewCreated) {
                        host().adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    fun createWidgetStack(widgets: List<WidgetItem>): WidgetStackHsi {
        // without pro only the first widget is shown
        val shown = if (!proManager.isPro()) widgets.take(1) else widgets
        val layout = homeLayout
        // When the clock is swapped into the widget stack, the stack takes the clock area height.
        // Otherwise the height is 0.
        val height = if (layout.isClockSwapped()) layout.clockAreaHeight() else 0
        val fillScreen = preferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false)
        return WidgetStackHsi(height, shown, fillScreen)
    }

    override fun onLauncherStateChanged(state: LauncherState) {
        replaceWidgets(model.widgetCollection().widgets)
        fabController.refresh()
    }

    fun onNotificationChanged(app: AppId, notification: AppNotification, removed: Boolean) {}

    // An app's notifications changed (NotificationController's listener)
    override fun onChanged2(key: AppId, state: AppNotification, syncRequested: Boolean) =
            onNotificationChanged(key, state, syncRequested)

    fun onCollectionChanged(collection: ItemCollection, oldItems: List<ItemInfo>,
            newItems: List<ItemInfo>, removed: Collection<ItemInfo>, changed: Collection<ItemInfo>,
            fromSync: Boolean) {
        // Only collections with owner 0 are handled here. A collection from another owner fails
        // this check with an exception.
        require(collection.ownerId == 0)
        val type = collection.type
        if (type == 5) {
            require(collection is WidgetCollection)
            val widgets = collection.widgets
            replaceWidgets(widgets)
            // Only a change that grows the collection counts as a widget being added. A removal or
            // reorder is not logged.
            if (widgets.isNotEmpty() && newItems.size > oldItems.size) {
                Analytics.logEvent(analytics, "widget_add")
            }
            return
        }
        // Widget changes, type 5, are handled above even when they come from sync. Other
        // collection changes from sync are ignored here.
        if (fromSync) {
            return
        }
        for (provider in providers) {
            provider.onCollectionChanged(collection)
        }
        val mostUsed = model.mostUsedCollection().items
        val size = newItems.size
        val affected = changed.size + size
        // large batches rebuild the whole list instead of updating item by item
        if (mostUsed.size + affected >= 8) {
            DebugLog.log("updateHome")
            rebuildItems(false)
        } else {
            val items = LinkedHashSet<ItemInfo>()
            items.addAll(newItems)
            items.addAll(changed)
            // Changes to collections of type 6 leave the most used items out of the incremental
            // update.
            if (type != 6) {
                items.addAll(model.mostUsedCollection().items)
            }
            updateHome(items)
        }
    }

    override fun createPrompt(type: TutorialType, params: TutorialCard.Builder): TutorialCard {
        require(type == TutorialType.MOST_USED_EXPLANATION)
        return params.clockTicker.create(params, R.string.tutorial_recently_used, iconRes = R.drawable.ic_clock_24dp,
                onButtonClick = { _: TutorialCard, _: View ->
                    showMostUsedTutorial = false
                    preferences.setBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false)
                })
    }

    override fun onItemsChanged(collection: ItemCollection, oldItem: ItemInfo, newItem: ItemInfo) {
        if (collection.ownerId != 0) {
            return
        }
        if (collection.type == 10) {
            fabController.refresh()
        }
    }

    fun createAtAGlance(): AtAGlanceHsi {
        val layout = homeLayout
        val clockVisible = showClock && !layout.isClockSwapped()
        val calendarVisible = showCalendar
        val clockSwapped = layout.isClockSwapped()
        var height: Int
        if (layout.isClockSwapped()) {
            // -2 is passed as the height when the clock is swapped.
            height = -2
        } else {
            height = layout.clockAreaHeight()
            if (mediaPlayer != null) {
                val minHeight = layout.minClockHeight()
                if (height > minHeight) {
                    // leave room for the media player below the clock
                    val context = context
                    val playerSize = Dimens.pixelSize(context,
                            if (context.resources.getBoolean(R.bool.show_large_media_widget))
                                R.dimen.media_artwork_size_large_layout
                            else R.dimen.min_touch_target_size)
                    // For example, with a clock area of 400, padding of 16 and a player of 48, the
                    // result is 400 - (32 + 48) = 320. This is still clamped to the minimum clock
                    // height.
                    val remaining = height - (Dimens.pixelSize(context, R.dimen.home_media_player_padding) * 2 + playerSize)
                    height = if (remaining >= minHeight) remaining else minHeight
                }
            }
        }
        val host = host()
        val deps = atAGlanceDependencies
        return AtAGlanceHsi(clockVisible, calendarVisible, clockSwapped, height, host, deps.clockSource,
                deps.timeFormatter, deps.calendarSource, deps.clockTicker, deps.settingsStore, deps.launcherConfig)
    }

    fun updateHome(items: Collection<ItemInfo>) {
        DebugLog.log("updateHome with " + items.size + " items")
        // Eight or more items are handled by one full rebuild instead of many single inserts and
        // moves.
        if (items.size >= 8) {
            rebuildItems(false)
            return
        }
        if (items.isEmpty()) {
            return
        }
        for (item in items) {
            // The view state is read again for each item because an adapter call can run while the
            // loop is still going.
            val viewCreated = isViewCreated()
            var newHsi: LauncherItemHsi? = null
            for (provider in providers) {
                val created = provider.createHsi(item) ?: continue
                // Only the first provider that returns an item for this entry is used; providers
                // are asked in list order, main items first.
                newHsi = HsiCopier.copyItem(created) as LauncherItemHsi
                if (hideLabels) {
                    newHsi.setLabelHidden(true)
                }
                break
            }
            var existing: LauncherItemHsi? = null
            var index = 0
            for (hsi in hsiList) {
                if (hsi is LauncherItemHsi && hsi.item == item) {
                    existing = hsi
                    break
                }
                index++
            }
            if (newHsi == null) {
                if (existing != null) {
                    hsiList.removeAt(index)
                    if (viewCreated) {
                        itemAdapter.notifyItemRangeRemoved(index, 1)
                    }
                }
            } else {
                // The sorted position is looked up before the old entry is removed, so while the
                // old entry is still in the list the index can sit one past where the new entry
                // belongs.
                var position = Collections.binarySearch(hsiList, newHsi, itemsPresenter)
                position = SortedLists.insertionIndex(position)
                if (existing == null) {
                    hsiList.add(position, newHsi)
                    if (viewCreated) {
                        itemAdapter.notifyItemRangeInserted(position, 1)
                    }
                    continue
                }
                // The item keeps its slot, so it is replaced in place and no move is reported.
                if (index == position) {
                    hsiList[index] = newHsi
                    if (viewCreated) {
                        itemAdapter.notifyItemChanged(index)
                    }
                    continue
                }
                // Compares the old entry with the new one to tell whether the item moves down the
                // list: if the old entry sorts before the new one, its removal shifts every later
                // index down by one.
                val order = itemsPresenter.compare(existing, newHsi)
                hsiList.removeAt(index)
                // For example, old entry at index 2 and insertion index 5: after removing index 2
                // the target slot becomes 4. An item moving up keeps its insertion index because
                // the removed entry was after it.
                if (order < 0) {
                    position--
                }
                hsiList.add(position, newHsi)
                if (viewCreated) {
                    val adapter = host().adapter
                    // The item is marked changed at its old index before the move is reported, so
                    // the adapter rebinds it and also animates it to its new place.
                    adapter.notifyItemChanged(index)
                    adapter.notifyItemMoved(index, position)
                }
            }
        }
        if (showMostUsedTutorial) {
            tutorialManager.subscribe(TutorialType.MOST_USED_EXPLANATION, this)
        }
    }

    fun onAtAGlanceChanged() {
        refreshAtAGlance()
    }

    // The at-a-glance source's refresh (AtAGlanceController.RefreshListener)
    override fun refresh() = onAtAGlanceChanged()

    // The home screen shows again after a page (HomePresenter.applyState): its rows are built again from the feeds,
    // whose changes it doesn't hear while another screen shows (AppModule.onLeave), and go back to the list
    override fun onShow() {
        super.onShow()
        rebuildItems(false)
        // so is the widget stack from the home widgets (a widget added on the widget picker page)
        val widgets = model.widgetCollection().widgets
        if (widgets != widgetStack?.widgets.orEmpty()) replaceWidgets(widgets)
    }

    override fun onHomePressed(): Boolean {
        drawer().close()
        return true
    }

    fun updateHideLabels(notify: Boolean) {
        hideLabels = preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
        if (notify) {
            for (hsi in hsiList) {
                hsi.setLabelHidden(hideLabels)
            }
            if (isViewCreated()) {
                val adapter = host().adapter
                adapter.notifyItemRangeChanged(0, adapter.items.size)
            }
        }
    }

    // The active media session changed (NotificationController's listener, MediaSessionTracker.Callback)
    override fun onMediaChanged(info: MediaSessionTracker.MediaData?) = onActiveSessionChanged(info)

    fun onActiveSessionChanged(session: MediaSessionTracker.MediaData?) {
        updateMediaPlayer(session)
    }

    fun updateAtAGlance() {
        val current = atAGlanceItem
        val updated = createAtAGlance()
        // When the swapped state changes, the item's sort key can change too, so the old entry is
        // removed first. Otherwise the update would leave a stale copy in the list.
        if (current != null && updated.swappedWithWidget != current.swappedWithWidget) {
            applyItem(current, UpdateMode.REMOVE)
        }
        applyItem(updated, UpdateMode.UPDATE)
        atAGlanceItem = updated
    }

    override fun onFabClick(button: FloatingActionButton) {
        val controller = fabController
        val item = controller.model.fabClickItems().items.firstOrNull()
        if (!controller.clickActionEnabled) {
            controller.navigator.openDrawer()
        } else if (item != null) {
            item.launch(activity, button)
        } else {
            DialogManager.show(controller.dialogManager, FabSetupDialog)
        }
    }

    override fun onCollectionLoaded(collection: ItemCollection, fromSync: Boolean) {
        if (!fromSync) {
            updateHome(collection.items)
        }
    }

    override fun consumesBackPress(): Boolean {
        return false
    }

    fun rebuildItems(initial: Boolean) {
        val list = ArrayList<HandlerSettingsItem>()
        for (provider in providers) {
            // The size is taken before this provider adds anything, so only items from earlier
            // providers are checked for duplicates. Earlier providers take precedence.
            val size = list.size
            for (item in provider.items()) {
                var i = 0
                while (i < size) {
                    val hsi = list[i]
                    if (hsi is LauncherItemHsi && hsi.item == item) {
                        break
                    }
                    i++
                }
                if (i == size) {
                    val created = provider.createHsi(item)
                    if (created != null) {
                        val hsi: HandlerSettingsItem = HsiCopier.copyItem(created) as LauncherItemHsi
                        if (hideLabels) {
                            hsi.setLabelHidden(true)
                        }
                        list.add(hsi)
                    }
                }
            }
        }
        // The at-a-glance item and the widget stack are only created on the first build. Later
        // rebuilds reuse the current objects so their state is kept.
        if (initial) {
            atAGlanceItem = createAtAGlance()
            val widgets = model.widgetCollection().widgets
            if (widgets.isNotEmpty()) {
                widgetStack = createWidgetStack(widgets)
            }
        }
        val atAGlance = atAGlanceItem
        if (atAGlance != null) {
            list.addSorted(atAGlance, itemsPresenter)
        }
        val player = mediaPlayer
        if (player != null) {
            list.addSorted(player, itemsPresenter)
        }
        val stack = widgetStack
        if (stack != null) {
            list.addSorted(stack, itemsPresenter)
        }
        hsiList = ArrayList(list)
        // On the first build the view does not exist yet, so the list is not submitted to the
        // host.
        if (!initial && isViewCreated()) {
            host().updateItems(hsiList, false)
        }
        if (showMostUsedTutorial) {
            tutorialManager.subscribe(TutorialType.MOST_USED_EXPLANATION, this)
        }
        // Tutorials already queued before this build are added again as cards, because the new
        // list replaces the old one.
        for (request in tutorialManager.entries as List<TutorialRequest>) {
            onItemAdded(request)
        }
    }

    // Inserts the item at its sorted place, replaces or removes the item found there
    fun applyItem(item: HandlerSettingsItem, mode: UpdateMode) {
        require(item is OrderedHsi)
        val viewCreated = isViewCreated()
        // The list has to stay sorted by itemsPresenter, or this binary search can miss an entry
        // and insert a duplicate.
        var index = Collections.binarySearch(hsiList, item, itemsPresenter)
        // If the item is not found it is always inserted, whatever the mode, so a REMOVE of an
        // item that is not in the list ends up adding it.
        if (index < 0) {
            index = SortedLists.insertionIndex(index)
            hsiList.add(index, item)
            if (viewCreated) {
                itemAdapter.notifyItemRangeInserted(index, 1)
            }
        } else {
            when (mode) {
                UpdateMode.UPDATE -> {
                    val old = hsiList[index]
                    hsiList[index] = item
                    // An UPDATE only notifies the adapter when the view type or the contents
                    // really differ, which avoids rebinding views that did not change.
                    if (viewCreated && (old.viewType != item.viewType || !old.contentsSame(item))) {
                        itemAdapter.notifyItemChanged(index)
                    }
                }
                UpdateMode.REMOVE -> {
                    hsiList.removeAt(index)
                    if (viewCreated) {
                        itemAdapter.notifyItemRangeRemoved(index, 1)
                    }
                }
            }
        }
    }

    // The Pro state changed (ProManager is AppRegistry: its listener's onComplete)
    override fun onComplete(outcome: Outcome) = onProStatusChanged()

    fun onProStatusChanged() {
        updateAtAGlance()
        replaceWidgets(model.widgetCollection().widgets)
    }

    override fun onUpdate(player: MediaPlayerHsi, partial: Boolean) {
        val index = Collections.binarySearch(hsiList, player, itemsPresenter)
        // A player that is not in the list is ignored, so there is nothing to notify.
        if (index < 0) {
            return
        }
        if (partial) {
            // 2 is passed as the change payload so the adapter can rebind only part of the player.
            itemAdapter.notifyItemRangeChanged(index, 1, 2)
        } else {
            itemAdapter.notifyItemChanged(index)
        }
    }

    fun setMediaPlayer(player: MediaPlayerHsi?) {
        // Checked before anything is unregistered, so setting the same player again keeps its
        // callbacks.
        if (mediaPlayer == player) {
            return
        }
        val old = mediaPlayer
        if (old != null) {
            old.mediaController.unregisterCallback(old.mediaCallback)
            old.viewModel.getMediaEmptyColorData().removeObserver(old)
        }
        if (player != null) {
            applyItem(player, UpdateMode.UPDATE)
        } else {
            // Reached only when the current player is not null, because a null player equal to a
            // null current player returns early above.
            applyItem(old!!, UpdateMode.REMOVE)
        }
        // Replacing one player with another keeps the same space in the at-a-glance item. Only
        // showing or hiding a player changes the clock height.
        val replacing = mediaPlayer != null && player != null
        mediaPlayer = player
        if (!replacing) {
            updateAtAGlance()
        }
        mediaPlayerListener?.onMediaPlayerVisibilityChanged(mediaPlayer != null)
    }

    override fun onTimeChanged(time: Long) {
        // The clock is only refreshed while this screen is the current one.
        if (host().state == this) {
            refreshAtAGlance()
        }
    }

    override fun onItemAdded(request: TutorialRequest) {
        val params = TutorialCard.Builder(context, request, tutorialCardFactory)
        applyItem(request.callbacks.createPrompt(request.type, params), UpdateMode.UPDATE)
        if (showMostUsedTutorial) {
            tutorialManager.subscribe(TutorialType.MOST_USED_EXPLANATION, this)
        }
    }

    fun replaceWidgets(widgets: List<WidgetItem>) {
        DebugLog.log("Replacing widget " + widgetStack?.widgets?.joinToString() + " with " + widgets.joinToString())
        if (widgets.isNotEmpty()) {
            val stack = createWidgetStack(widgets)
            applyItem(stack, UpdateMode.UPDATE)
            widgetStack = stack
            val player = mediaPlayer
            // A widget from the app that owns the media session takes over from the player, so the
            // separate player is removed.
            if (player != null && isSessionWidget(stack, player.session)) {
                setMediaPlayer(null)
            }
        } else {
            val stack = widgetStack ?: return
            applyItem(stack, UpdateMode.REMOVE)
            widgetStack = null
            // With no widgets left there is nothing to swap the clock with, so the swap setting is
            // turned off.
            if (homeLayout.isClockSwapped()) {
                preferences.setBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)
            }
            val session = NotificationListener.getInstance()?.summaryManager?.currentMedia
            // The session's app no longer has a widget, so a player is shown for it again.
            if (session != null && isSessionWidget(stack, session)) {
                updateMediaPlayer(session)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        model.removeListener(this)
        eventBus.unregister(this)
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        timeTicker.removeListener(this)
        tutorialManager.setListener(null)
        val player = mediaPlayer
        if (player != null) {
            player.mediaController.unregisterCallback(player.mediaCallback)
            player.viewModel.getMediaEmptyColorData().removeObserver(player)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        when (key) {
            "dralalio.launcher.key.GOOGLE_BUTTON" -> fabController.refresh()
            "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET" -> screenScope().launch {
                // Waits briefly so the list can reorder after the swap before it scrolls to the
                // top.
                delay(100L)
                navigator.homeCommands().post(HomeCommand.SMOOTH_SCROLL_TO_TOP)
            }
            "dralalio.launcher.key.FAB_ICON_TYPE" -> fabController.refresh()
            "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN" -> replaceWidgets(model.widgetCollection().widgets)
            "dralalio.launcher.key.SHOW_CALENDAR" -> updateClockSettings()
            "dralalio.launcher.key.FAB_CUSTOM_CHARACTERS" -> fabController.refresh()
            "dralalio.launcher.key.SHOW_CLOCK" -> updateClockSettings()
            "dralalio.launcher.key.SHOW_MEDIA_PLAYER" -> {
                showMediaPlayer = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true)
                updateMediaPlayer(NotificationListener.getInstance()?.summaryManager?.currentMedia)
            }
        }
    }

    private fun updateClockSettings() {
        val prefs = preferences
        showClock = prefs.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true)
        showCalendar = prefs.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true)
        updateAtAGlance()
    }

    // The model's change (BaseModel.onDataChanged), its three sets in the model's order
    override fun onDataChanged(added: Set<ItemInfo>, updated: Set<ItemInfo>, removed: Set<ItemInfo>) =
            onItemsChanged(added, updated, removed)

    // A feed the screen shows changed (BaseModel.onItemsChanged: the feed, its old and new items,
    // the added and the changed ones, and whether the change came from a sync)
    override fun onItemsChanged(target: ItemCollection, oldItems: List<ItemInfo>, items: List<ItemInfo>,
            diff: Collection<ItemInfo>, originalDiff: Collection<ItemInfo>, isSilent: Boolean) =
            onCollectionChanged(target, oldItems, items, diff, originalDiff, isSilent)

    fun onItemsChanged(removed: Set<ItemInfo>, added: Set<ItemInfo>, updated: Set<ItemInfo>) {
        val hasUpdated = updated.isNotEmpty()
        val hasAdded = added.isNotEmpty()
        // A change with only removals is not handled here.
        if (!hasUpdated && !hasAdded) {
            return
        }
        for (provider in providers) {
            provider.onItemsChanged(removed, added, updated)
        }
        val size = updated.size
        // More than eight added and updated items together cause one full rebuild.
        if (added.size + size > 8) {
            DebugLog.log("updateHome")
            rebuildItems(false)
        } else {
            if (hasUpdated) {
                val items = LinkedHashSet<ItemInfo>()
                items.addAll(updated)
                items.addAll(model.mostUsedCollection().items)
                updateHome(items)
            }
            if (hasAdded) {
                updateHome(added)
            }
        }
    }

    fun updateMediaPlayer(session: MediaSessionTracker.MediaData?) {
        val player = mediaPlayer
        var newPlayer: MediaPlayerHsi? = null
        // When the player setting is off, any player is hidden whatever the session is.
        if (!showMediaPlayer) {
            setMediaPlayer(null)
            return
        }
        if (player != null) {
            if (session == null) {
                setMediaPlayer(null)
                return
            }
            if (player.sessionFlags == session.index) {
                // same session: only refresh the notification data of the current player
                val notification = session.item
                player.artworkConfig = notification
                if (player.mediaDescription == null) {
                    // Manual artwork is kept. Otherwise any artwork load in progress is cancelled
                    // and the artwork is based on the new notification's large icon.
                    player.activeJob?.cancel(null)
                    val hasLargeIcon = FeatureFlags.isAtLeastM && notification.notification.getLargeIcon() != null
                    player.useDefaultArt = hasLargeIcon
                    val listener = player.listener
                    if (hasLargeIcon) {
                        listener.onUpdate(player, false)
                    } else if (player.artwork != null) {
                        player.artwork = null
                        listener.onUpdate(player, false)
                    }
                }
                return
            }
        }
        if (session != null) {
            val stack = widgetStack
            // No player is created when the widget stack already shows the session's app.
            if (stack == null || !isSessionWidget(stack, session)) {
                val host = host()
                val deps = mediaPlayerDependencies
                newPlayer = MediaPlayerHsi(session, this, host, deps.context, deps.scope, deps.sessionManager,
                        deps.artworkLoader, deps.settingsStore)
            }
        }
        setMediaPlayer(newPlayer)
    }

    // Whether an app matches the search's text (NotificationController's listener): the home screen filters none
    override fun matchesFilter(appInfo: SearchSource, text: CharSequence): Boolean = onSearchQuery(appInfo, text)

    fun onSearchQuery(source: SearchSource, query: CharSequence): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        drawer().close()
    }

    override fun hasSearchBar(): Boolean {
        return false
    }

    fun refreshAtAGlance() {
        val size = hsiList.size
        for (i in 0 until size) {
            if (hsiList[i] == atAGlanceItem) {
                host().adapter.notifyItemChanged(i)
                return
            }
        }
        // Reported instead of thrown, because the clock item should always be in the list.
        ErrorReporter.report(RuntimeException("AtAGlanceHsi not found, hsiList size: " + hsiList.size))
    }

    override fun onItemRemoved(request: TutorialRequest) {
        val card = hsiList.firstOrNull { it is TutorialCard && it.type == request.type } ?: return
        applyItem(card, UpdateMode.REMOVE)
        if (showMostUsedTutorial) {
            tutorialManager.subscribe(TutorialType.MOST_USED_EXPLANATION, this)
        }
    }

    override fun isEnabled(type: TutorialType): Boolean {
        require(type == TutorialType.MOST_USED_EXPLANATION)
        return showMostUsedTutorial && model.mostUsedCollection().items.isNotEmpty()
                && hsiList.any { (it as OrderedHsi).section() == HsiSection.MOST_USED }
    }

    companion object

    class ItemOrderComparator : Comparator<HandlerSettingsItem> {
        override fun compare(a: HandlerSettingsItem, b: HandlerSettingsItem): Int {
            require(a is OrderedHsi && b is OrderedHsi)
            // Items sort by section first, then by position within the section.
            val result = a.section().ordinal.compareTo(b.section().ordinal)
            if (result != 0) {
                return result
            }
            return a.position().compareTo(b.position())
        }
    }
}

// A row's section is the shrunk HsiSection enum's ordinal itself
private val Int.ordinal: Int
    get() = this

/** The screen's settings writes, as PreferenceUtils saves a flag. */
private fun SharedPreferences.setBoolean(key: String, value: Boolean) = saveBoolean(key, value)

/*
 * The feeds as this screen names them (Navigator's kinds): the most used apps (6), the home widgets
 * (5, their items the widgets), a feed's owner (its variant: 0 for the launcher's own feeds) and
 * its type (its kind).
 */
private fun Navigator.mostUsedCollection(): ItemCollection = suggestions()

private fun ProManager.isPro(): Boolean = isFontSelected()

/* The at-a-glance source's listeners (AtAGlanceController.listeners) */
private fun EventBus.register(listener: EventBus.RefreshListener) {
    listeners.add(listener)
}

private fun EventBus.unregister(listener: EventBus.RefreshListener) {
    listeners.remove(listener)
}

// The launcher button: its icon is picked again; its model is the feeds, whose swipe action slot
// (kind 11) holds the long click's (fling's) item; its Pro state
private fun FabController.refresh() = updateFabIcon()

private val FabController.model: Navigator
    get() = launcherSource

private fun Navigator.fabLongClickItems(): ItemCollection = photoFeed

// The launcher button's tap action slot (kind 10)
private fun Navigator.fabClickItems(): ItemCollection = mediaFeed

private val FabController.proManager: ProManager
    get() = registry

// The coin: the button's icon as the tint binder last tinted it; the theme: the wallpaper palette
private val AuthProvider.coinStyle: androidx.lifecycle.LiveData<TintedDrawable>
    get() = tintData

private fun PageLoader.currentTheme(): TintSpec = currentPalette

private fun Navigator.widgetCollection(): WidgetCollection = groupedFeed

@Suppress("UNCHECKED_CAST")
private val WidgetCollection.widgets: List<WidgetItem>
    get() = items as List<WidgetItem>

private val ItemCollection.ownerId: Int
    get() = variant

private val ItemCollection.type: Int
    get() = kind

// A row source's row for an item (ItemSource.createHolder)
private fun HsiProvider.createHsi(item: ItemInfo): HandlerSettingsItem? = createHolder(item)

private fun HandlerSettingsItem.contentsSame(other: HandlerSettingsItem): Boolean = hasSameContent(other)

// Collections.binarySearch's answer as the index to insert at: a missing row's (-(insertion
// point) - 1) gives its insertion point, a found row's index stays
private object SortedLists {
    fun insertionIndex(searchResult: Int): Int = if (searchResult < 0) -searchResult - 1 else searchResult
}

// Adds a row at its sorted place (the list is kept sorted by the comparator)
private fun <T> MutableList<T>.addSorted(item: T, comparator: Comparator<in T>) {
    add(SortedLists.insertionIndex(Collections.binarySearch(this, item, comparator)), item)
}

// A row source's items (ItemSource.getItems)
private fun HsiProvider.items(): List<ItemInfo> = getItems()

// The media section starts listening to the audio devices (AudioDeviceMonitor.startMonitoring)
private fun MainItemProvider.start() = startMonitoring()

// The screen's own scope while it is the presenter's current screen (AppModule.getScope)
private fun HomeScreen.screenScope(): kotlinx.coroutines.CoroutineScope = scope

// A row's label hidden or shown (ListItem's marked flag 0x2, the hidden title)
private fun HandlerSettingsItem.setLabelHidden(hidden: Boolean) = setMarked(hidden)

// A dimension resource in pixels (ThemeUtils.resolveDimen)
private object Dimens {
    fun pixelSize(context: android.content.Context, res: Int): Int = ThemeUtils.resolveDimen(context, res)
}

// The channel a tip card stands for (DialogConfig.kind)
private val TutorialCard.type: TutorialType
    get() = kind

// An item launched from the home activity with its presenter's action callback (ItemInfo.relayLog,
// the launch animation starting from the view)
private fun ItemInfo.launch(activity: HomeActivity, view: View) = relayLog(activity.presenter.callback, view)

// A row source hears that a feed it may show changed (ItemSource.onUpdate)
private fun HsiProvider.onCollectionChanged(collection: ItemCollection) = onUpdate(collection)

// The home layout is the window dimensions manager the screen base holds (ColorPalette2, as its
// definition ContextFactory2 passes it): whether the clock is swapped with the widget stack, the
// clock area above the favourites (their top padding) and the least height the header rows need
// (the favourites padding's lower bound)
private val HomeScreen.homeLayout: ColorPalette2
    get() = dimensionsManager as ColorPalette2

private fun ColorPalette2.isClockSwapped(): Boolean = isSwapClockWithWidget

private fun ColorPalette2.clockAreaHeight(): Int = favoritesTopPadding

private fun ColorPalette2.minClockHeight(): Int = clampFavoritesTopPadding(0)

// The header row was built for a clock swapped with the widget stack (its wide layout: view type 5)
private val AtAGlanceHsi.swappedWithWidget: Boolean
    get() = spanCount == 5

// The media session a player row shows (MediaControlViewHolder.sessionToken)
private val MediaPlayerHsi.session: MediaSessionTracker.MediaData
    get() = sessionToken

// The home item a row shows (IconItem.getItem)
private fun HasLauncherItem.launcherItem(): ItemInfo = item

// An item's app (ItemInfo.itemType, its AppKey) and the user profile it belongs to
private val ItemInfo.appId: AppId
    get() = itemType

private val ItemInfo.profileId: ProfileId
    get() = itemType.user

// The home screen's requests (AppLifecycle.touchInterception, which the home activity follows)
private fun ScreenNavigator.homeCommands(): ScreenNavigator.TouchInterception = touchInterception

// TouchInterception.post (update) is SettingsSearchAliases' extension

// The at-a-glance header's services under the names this screen reads them by, in
// ClockHeaderItem's order: the context, the dimensions (a DialogPresenter), the time formatter,
// the at-a-glance source, the lazy binder lookup and the session manager
private val AtAGlanceDependencies.clockSource: android.content.Context
    get() = context

private val AtAGlanceDependencies.timeFormatter: DialogPresenter
    get() = colorPalette

private val AtAGlanceDependencies.calendarSource: TimeTicker
    get() = timeTextFormatter

private val AtAGlanceDependencies.clockTicker: EventBus
    get() = atAGlanceController

@Suppress("UNCHECKED_CAST")
private val AtAGlanceDependencies.settingsStore: Lazy<BinderItem>
    get() = scopeLookup as Lazy<BinderItem>

private val AtAGlanceDependencies.launcherConfig: SessionManager
    get() = sessionManager

// The notification source's listeners (NotificationController.setListener adds one, as NotificationStore keeps them)
private fun NotificationSource.addListener(listener: NotificationSource.NotificationControllerListener) = setListener(listener)

// The screen's first fill (AppModule.refreshAll): the scrollbar, the launcher button and the rows built
// above go to the presenter's list (rebuildItems' first build leaves them to this)
private fun HomeScreen.setUpScreen() = refreshAll()

// The item pop-up's controller (PopupWidgetController, which opens an item's DrawerView; the list's
// adapter holds it): the home button and a pause close the pop-up when it shows
private fun HomeScreen.drawer(): PopupWidgetController = itemAdapter.itemHelper

private fun PopupWidgetController.close() = dismissDialogIfActive()

// A launcher action item's action type (SettingsItem.type, its key's id)
private val ActionItem.actionId: Int
    get() = type
