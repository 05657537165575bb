/*
 * Holds the launcher home screen's current page (an AppModule) and the item list adapter, and
 * feeds outside events into them. Pages change through applyState, which refreshes the registered
 * Refreshables, runs the old page's leave and hide hooks and the new page's show and enter hooks,
 * publishes the new page key through itemsLiveData and resets the dialog host's selection.
 * showSearchItem, applyUpdates, navigateTo and refreshCurrent build or pick a page and end in
 * applyState. updateItems pushes a new list into the shared adapter, either all at once or through
 * a DiffUtil diff. The notification and feed callbacks registered in the constructor update the
 * model and overlay, or queue keys for a main-thread post.
 */
package app;

import app.di.PageType;
import app.di.HomeRepository;
import app.di.BlacklistCategoryPage;
import app.di.IconPackDescriptor;
import app.di.PackageResources;
import app.di.SuggestionSearchItem;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.dialog.DialogHost;
import app.di.AbstractCollector;
import dralalio.launcher.notification.MediaSessionTracker;
import dralalio.launcher.notification.NotificationController;
import dralalio.launcher.notification.NotificationQueue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import app.di.AccessDeniedComponents;
import app.di.AppListener;
import app.di.DownloadQueue;
import app.di.AnalyticsTracker2;
import app.di.Feed;
import app.di.FixedHeightItem;
import app.di.HomeLayoutController;
import app.di.HomeScreen;
import app.di.IconLoader;
import app.di.ItemRepository;
import app.di.Navigator;
import app.di.RelativeTimeFormatter;
import app.di.SelectionItem2;
import app.di.SearchAppsController;
import app.di.SearchSuggestionsProvider;
import app.di.ServiceContainer;
import app.di.ActionCallback;
import app.di.AppKey;
import app.di.AppLifecycle;
import app.di.ItemListAdapter;
import app.di.PromptSettings;
import app.di.MainScreen;
import app.di.ProfileRepository;
import app.di.AppInfo;
import app.di.AppModule;
import app.di.AccountManager;
import app.di.HapticSettings;
import app.di.PopupWidgetController;
import app.di.FeedChangeListener;
import app.di.ItemViewHolder;
import app.di.ListItem;
import app.di.SingleLiveEvent;
import app.di.RefreshKey;
import app.di.SettingsRepository;

public final class HomePresenter implements PromptSettings,
        NotificationController.NotificationControllerListener, FeedChangeListener, AppListener, HomeRepository {
    /**
     * Set while the old page's leave and hide hooks and the new page's show hook run, so a hook
     * that calls applyState with a different page throws instead of nesting a second transition.
     */
    public boolean isTransitioning;
    public AppModule state;
    public HomeScreen model;
    public SearchAppsController overlay;
    public final ProfileRepository context;
    public final SettingsRepository settings;
    public final MainScreen screen;
    public final ItemRepository repository;
    public final ServiceContainer services;
    public final Navigator navigator;
    public final AppLifecycle lifecycle;
    public final HomeSession session;
    public final AccessDeniedComponents components;
    public final DownloadQueue queue;
    public final ActionCallback callback;
    public final DialogHost dialogHost;
    public final ItemListAdapter adapter;
    public boolean isActive;
    public final DragHelper dragHelper;
    public final SingleLiveEvent<RefreshKey> refreshLiveData;
    /**
     * Holds the AppKey values of notification changes gathered since the last post of
     * updateRunnable; an empty list means no post is pending.
     */
    public final ArrayList pendingUpdates;
    public final Handler mainHandler;
    public final MutableLiveData<PageType> itemsLiveData;
    public final MutableLiveData itemsSource;
    public final UpdateRunnable updateRunnable;
    /**
     * Each Refreshable here is refreshed at the start of every applyState call, even when the page
     * does not change.
     */
    public final ArrayList refreshables;

    public HomePresenter(ProfileRepository context, SettingsRepository settings, MainScreen screen,
            ItemRepository repository, ServiceContainer services, Navigator navigator, AppLifecycle lifecycle,
            HomeSession session, AccessDeniedComponents components, DownloadQueue queue, ActionCallback callback,
            DialogHost dialogHost, IconLoader iconLoader, PopupWidgetController clickHandler, HapticSettings style,
            AccountManager longPressHandler, NotificationController notificationController) {
        this.context = context;
        this.settings = settings;
        this.screen = screen;
        this.repository = repository;
        this.services = services;
        this.navigator = navigator;
        this.lifecycle = lifecycle;
        this.session = session;
        this.components = components;
        this.queue = queue;
        this.callback = callback;
        this.dialogHost = dialogHost;
        // The adapter gets this presenter as one of its collaborators, and dragHelper wraps the
        // same adapter, so drag moves act on the list that is shown.
        adapter = new ItemListAdapter(style, this, clickHandler, longPressHandler, callback, iconLoader);
        isActive = true;
        dragHelper = new DragHelper(adapter, style);
        refreshLiveData = new SingleLiveEvent<>();
        pendingUpdates = new ArrayList<>();
        // Bound to the main looper, so updateRunnable runs on the UI thread whichever thread
        // reported the notification change.
        mainHandler = new Handler(Looper.getMainLooper());
        itemsLiveData = new MutableLiveData<>();
        // The same object as itemsLiveData, exposed under a raw type.
        itemsSource = itemsLiveData;
        updateRunnable = new UpdateRunnable(1, this);
        refreshables = new ArrayList<>();
        notificationController.setListener(this);
        navigator.addFeedChangeListener(this);
    }

    @Override
    public final void onFeedChanged(Feed feed, List<? extends ItemInfo> selectedItems,
            List<? extends ItemInfo> recents, Collection<? extends ItemInfo> pinned,
            Collection<? extends ItemInfo> suggestions, boolean showHints, boolean hideAll) {
        // Only a visible feed whose variant is 1 changes the colors; hideAll or any other variant
        // leaves the model and overlay untouched.
        if (!hideAll && feed.variant == 1) {
            ColorSource source = ColorSource.DEFAULT;
            int color = feed.color;
            // Split the packed ARGB value into its RGB and alpha parts.
            List colors = Collections.singletonList(new ColorValue(0xffffff & color, color >>> 24));
            getModel().setColors(source, colors);
            // Runs after the colors are set on the model.
            getOverlay().launchUpdate();
        }
    }

    // Focuses the position-th focusable item, counting from the first visible one.
    public final void focusItemAt(HomeLayoutController layout, int position) {
        int index = 0;
        int focusableCount = 1;
        // position is 1-based; zero or a negative value fails at once.
        if (position <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Scanning starts at the first visible adapter position, or at 0 when the layout reports
        // none.
        Integer firstVisible = layout.getFirstVisiblePosition();
        if (firstVisible != null) {
            index = firstVisible;
        }
        List<? extends ListItem> items = adapter.items;
        int size = items.size();
        for (; index < size; index++) {
            ListItem entry = items.get(index);
            // Positions with no bound view holder are skipped and not counted.
            RecyclerView.ViewHolder holder = layout.recyclerView.findViewHolderForAdapterPosition(index);
            ItemViewHolder itemHolder;
            if (holder instanceof ItemViewHolder) {
                itemHolder = (ItemViewHolder) holder;
            } else {
                itemHolder = null;
            }
            if (itemHolder != null) {
                View itemView = itemHolder.itemView;
                // FixedHeightItem rows and views that can't take focus are not counted. Example:
                // first visible is 4, row 4 is fixed height, rows 5 and 6 are focusable, position
                // 2 clicks row 6; with fewer matches the method returns and does nothing.
                if (!(entry instanceof FixedHeightItem) && itemView.isFocusable()) {
                    if (focusableCount == position) {
                        entry.onClick(callback, itemHolder, itemView);
                        return;
                    }
                    focusableCount++;
                }
            }
        }
    }

    public final boolean applyState(AppModule nextState) {
        for (Refreshable refreshable : (ArrayList<Refreshable>) refreshables) {
            refreshable.refresh();
        }
        // The refreshables have already run here, so reapplying the same page still refreshes them
        // but returns false.
        if (Intrinsics.areEqual(getState(), nextState)) {
            return false;
        }
        if (isTransitioning) {
            throw new IllegalArgumentException("Updated screen during screen transition");
        }
        isTransitioning = true;
        // Order matters: old onLeave, old onHide if visible, swap, new onShow if visible, clear
        // the flag, new onEnter, then publish, so observers see the key of the page that has fully
        // entered.
        getState().onLeave();
        if (getState().isVisible()) {
            getState().onHide();
        }
        state = nextState;
        if (nextState.isVisible()) {
            nextState.onShow();
        }
        isTransitioning = false;
        getState().onEnter();
        // getItemsData reads the key of the state that was just set.
        itemsLiveData.setValue(getItemsData());
        DialogHost host = dialogHost;
        AbstractCollector dialog = host.getViewModel();
        // Only when the dialog host has a view model are its plan type cleared and its selection
        // toggled with defaults.
        if (dialog != null) {
            dialog.setPlanType(null);
            DialogHost.DialogHostKt.toggleSelectionWithDefaults(host, null, true, null, 5);
        }
        return true;
    }

    public final SearchAppsController getOverlay() {
        SearchAppsController overlay = this.overlay;
        if (overlay != null) {
            return overlay;
        }
        return null;
    }

    @Override
    public final void onChanged2(AppKey key, NotificationQueue queue, boolean shownChanged) {
        // Only a change of the notification that the app's rows show schedules work (DispatchRunnable's flag).
        if (!shownChanged) {
            return;
        }
        ArrayList pendingUpdates = this.pendingUpdates;
        // Only the first key of a batch posts updateRunnable; later keys join the list while it is
        // non-empty, so three changes before a drain give one post carrying three keys.
        if (pendingUpdates.isEmpty()) {
            mainHandler.post(updateRunnable);
        }
        pendingUpdates.add(key);
    }

    // The HOME activity stops (PromptSettings; the first commit's onReset): nothing to do
    @Override
    public final void onStop() {}

    public final void updateItems(List<? extends ListItem> items, boolean skipAnimation) {
        ItemListAdapter adapter = this.adapter;
        boolean empty = adapter.items.isEmpty();
        ItemListAdapter observable = adapter;
        // An empty adapter just inserts the whole new list, with no removals or diff.
        if (empty) {
            adapter.items = items;
            observable.notifyItemRangeInserted(0, items.size());
        } else if (skipAnimation) {
            observable.notifyItemRangeRemoved(0, adapter.items.size());
            adapter.items = items;
            observable.notifyItemRangeInserted(0, items.size());
        } else {
            // Otherwise the diff between the old and new lists is computed on the calling thread
            // and handed to the adapter, which animates only the rows that changed.
            adapter.applyDiffResult(items,
                    DiffUtil.calculateDiff(new ItemListAdapter.ItemDiffCallback(adapter.items, items)));
        }
    }

    @Override
    public final void onMediaChanged(MediaSessionTracker.MediaData entry) {
        // The home screen shows a player for the current media session, or none when it ended.
        HomeScreen model = this.model;
        if (model != null) {
            model.updateMediaPlayer(entry);
        }
    }

    /**
     * Reads the current state's key through getState.
     */
    public final PageType getItemsData() {
        return getState().key;
    }

    /** The page shown now (the Kustom bridge's "screen" variable): the current state's page. */
    public final PageType getCurrentPage() {
        return getItemsData();
    }

    public final void showSearchItem(SearchRequest request, ItemInfo item) {
        AccessDeniedComponents components;
        // Builds a SuggestionSearchItem page from the request, the item and the fields of
        // components, then switches to it.
        applyState(new SuggestionSearchItem(request, item,
                (components = this.components).companion, components.viewModel, components.presenter,
                components.navigator, components.preferences, components.resources, components.intentFactory,
                components.logger, components.dialog, components.callback));
    }

    public final void openHiddenApps(boolean showErrors) {
        HomeSession session = this.session;
        // With no blacklisted apps, a dialog opens instead of a page, and no search reset,
        // analytics event or use case runs.
        if (session.apps.blacklist().items.isEmpty()) {
            NoHiddenAppsDialog dialog = new NoHiddenAppsDialog(session);
            DialogHost.DialogHostKt.createViewModelFor(session.dialogs, dialog);
        } else {
            HiddenAppsConfig config;
            BlacklistCategoryPage state = new BlacklistCategoryPage(showErrors,
                    (config = session.hiddenAppsConfig).general, config.preferences);
            // The search is reset before the page switch; the page is applied through the
            // session's launcher, then the event is logged and the use case invoked.
            session.search.reset();
            session.launcher.getValue().applyState(state);
            AnalyticsTracker2.Companion.logEvent(session.analytics, "menu_open_hidden_apps");
            session.hideAppsUseCase.invoke(true, 8L);
        }
    }

    public final boolean refreshCurrent() {
        // Reapplies the home model as the page; returns false when it already is the current page.
        return applyState(getModel());
    }

    /** The page shown (its state), as the search field's FocusChangeHandler asks it. */
    public final AppModule getCurrentItem() {
        return getState();
    }

    public final AppModule getState() {
        AppModule state = this.state;
        if (state != null) {
            return state;
        }
        return null;
    }

    public final HomeScreen getModel() {
        HomeScreen model = this.model;
        if (model != null) {
            return model;
        }
        return null;
    }

    // Rebinds items whose relative time is due for an update.
    // It runs when the HOME activity starts again (PromptSettings).
    @Override
    public final void onStart() {
        // Wall-clock time, compared against each formatter's nextUpdateTime.
        long now = System.currentTimeMillis();
        ItemListAdapter adapter = this.adapter;
        int i = 0;
        for (Object next : adapter.items) {
            int i2 = i + 1;
            ListItem entry = (ListItem) next;
            // Only SelectionItem2 rows whose formatter is set and overdue are notified; i tracks
            // the adapter position of each row.
            if (entry instanceof SelectionItem2) {
                RelativeTimeFormatter formatter = ((SelectionItem2) entry).presenter.getViewModel().timeStamp;
                if (formatter != null && now > formatter.nextUpdateTime) {
                    Integer payload = 3;
                    // A one-row change with payload 3 lets the adapter rebind only part of the row
                    // instead of rebinding it in full.
                    adapter.notifyItemRangeChanged(i, 1, payload);
                }
            }
            i = i2;
        }
    }

    public final void applyUpdates() {
        HomeScreen model = getModel();
        ServiceContainer services;
        // Builds a SearchSuggestionsProvider page from the current model and the fields of
        // services, then switches to it.
        applyState(new SearchSuggestionsProvider(model,
                (services = this.services).host,
                services.navigator, services.settings,
                services.storage, services.prefs,
                services.timeSource, services.executor,
                services.imageLoader, services.cache,
                services.network, services.scheduler,
                services.cacheStore, services.analytics,
                services.resourceHolder, services.eventBus,
                services.appContext));
    }

    @Override
    public final void onItemsChanged(Set<? extends ItemInfo> added, Set<? extends ItemInfo> removed,
            Set<? extends ItemInfo> updated) {}

    @Override
    public final boolean matchesFilter(AppInfo input, CharSequence text) {
        // Matches no input, whatever the text.
        return false;
    }

    // The icon pack sheet's answer for an item (IconPackListLoader's onIconPackSelected, DataRepository's
    // applyIconPackIcon, the "keep current icon" button): the page of that pack's icons for the item.
    public final void applyIcon(IconPackDescriptor pack, ItemInfo item) {
        // Resources are looked up by the pack's package name; when the lookup gives null, no page
        // is shown.
        PackageResources resources = components.presenter.loadPackResources(pack.getPackageName());
        if (resources != null) {
            showSearchItem(new SearchRequest(resources), item);
        }
    }

    // Opens another page over the current one (the hidden-apps page's fab opens the hide-apps picker): the new page
    // starts from what is stored (onReset: a list page's selection is its feed's items), then shows.
    public final void navigateTo(AppModule next) {
        // onReset runs before applyState, so the page's stored state is loaded before its show and
        // enter hooks run.
        next.onReset();
        applyState(next);
    }

    /**
     * Callbacks registered in refreshables; each one runs at the start of every applyState call.
     */
    public interface Refreshable {
        void refresh();
    }
}
