/*
 * Keeps the list's scrollbar and scroll-request state. It reads the hide-in-home preference once,
 * publishes scrollbar visibility and scrubbing through observable values, and turns scroll
 * requests into events on the tracker's dispatcher. A request to scroll to an item while the user
 * is scrubbing is only recorded. setScrubbing(false) then replays it, marks the current module's
 * unmarked items and reports the changed ranges to the adapter. Scrubbing also hides the floating
 * button's tint until it ends.
 */
package app.di;

import app.di.AppLifecycle.OnboardingEvent;

import androidx.lifecycle.MutableLiveData;
import app.HomePresenter;
import app.ItemInfo;
import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingState implements PromptSettings {
    public final AppLifecycle tracker;
    public final HomePresenter listAdapter;
    public final AuthProvider fabTintBinder;
    public boolean hideScrollbarInHome;
    public boolean scrollRequested;
    public List<ScrollbarSection.Entry> sections;
    public final MutableLiveData<List<ScrollbarSection.Entry>> sectionsState;
    public final MutableLiveData<Boolean> scrollbarVisible;
    public final MutableLiveData<Boolean> scrubbing;
    /**
     * Last target and module passed to scrollTo, kept so that a request made during scrubbing can
     * be replayed when scrubbing ends.
     */
    public ItemInfo pendingTarget;
    public AppModule pendingModule;
    public AppModule currentModule;

    public OnboardingState(SharedPreferences sharedPreferences, AppLifecycle analyticsTracker3, HomePresenter listAdapter, AuthProvider fabTintBinder) {
        this.tracker = analyticsTracker3;
        this.listAdapter = listAdapter;
        this.fabTintBinder = fabTintBinder;
        this.hideScrollbarInHome = sharedPreferences.getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false);
        this.scrubbing = new MutableLiveData<>(Boolean.FALSE);
        // Starts with the shared empty list until markers are supplied.
        this.sections = CollectionsKt.emptyList();
        this.sectionsState = new MutableLiveData<>();
        this.scrollbarVisible = new MutableLiveData<>();
        analyticsTracker3.homeCallbacks().addObserver(this);
        updateScrollbarVisibility();
    }

    /**
     * The all-apps page's sections, as its load hands them over (SearchAppsController): the home screen
     * hands them to the scrollbar anew, at once when it shows (AppModule.refreshData's home branch).
     */
    public final void setIconSections(List<ScrollbarSection.Entry> sections) {
        this.sections = sections;
        this.scrollRequested = false;
        AppModule page = listAdapter.getState();
        if (page instanceof HomeScreen) {
            page.refreshData();
        }
    }

    public final void updateScrollbarVisibility() {
        // Before the presenter has a page (the home screen's first fill runs while the HOME activity
        // builds it, before it makes it the presenter's page) no page is the home page yet.
        AppModule page = listAdapter.getState();
        boolean isHome = page != null && page.key == PageType.HOME;
        boolean visible = true;
        // The scrollbar is hidden on the home page when the preference asks for it
        if (this.hideScrollbarInHome && isHome) {
            visible = false;
        }
        MutableLiveData<Boolean> state = this.scrollbarVisible;
        // Writes only when there is no value yet or the value differs, so an unchanged visibility
        // is never set again.
        if (state.getValue() == null || !Intrinsics.areEqual(state.getValue(), Boolean.valueOf(visible))) {
            state.setValue(Boolean.valueOf(visible));
        }
    }

    @Override
    public final void onStop() {
        this.tracker.getTouchInterception().update(OnboardingEvent.SCROLL_CANCEL);
    }

    public final void scrollToTop() {
        this.tracker.getTouchInterception().update(OnboardingEvent.SCROLL_TO_TOP);
    }

    public final void scrollTo(ItemInfo scrollTarget, AppModule appModule) {
        this.pendingTarget = scrollTarget;
        this.pendingModule = appModule;
        // While scrubbing, the dispatch is deferred, and setScrubbing(false) replays the stored
        // target.
        if (this.scrubbing.getValue().booleanValue()) {
            return;
        }
        this.tracker.getTouchInterception().update(OnboardingEvent.SCROLL_TO_ITEM_INFO);
    }

    public final void setScrubbing(SettingsState settingsState, boolean z) {
        this.scrubbing.setValue(Boolean.valueOf(z));
        if (!z) {
            // Range notifications below go out only when the adapter is still showing this module.
            boolean isCurrent = Intrinsics.areEqual(this.listAdapter.getState(), this.currentModule);
            AppModule appModule = this.currentModule;
            // A missing module or item list returns early, which also skips the button tint update
            // at the end.
            if (appModule == null) {
                return;
            }
            List<ListItem> items = appModule.getItems();
            if (items == null) {
                return;
            }
            ItemInfo scrollTarget = this.pendingTarget;
            if (scrollTarget != null) {
                AppModule appModule2 = this.pendingModule;
                if (appModule2 != null) {
                    scrollTo(scrollTarget, appModule2);
                }
            }
            // Marks every unmarked item and reports each run of newly marked items as changed
            // (a marked row is an expanded one, flag 0x1, as every row starts; the scrubbing marked its section's alone)
            int i = 0;
            int runStart = 0;
            // Each already-marked item ends a run and is skipped, and the end of the list ends the
            // last run. For example, take items [unmarked, unmarked, marked, unmarked]. The first
            // two are marked. The marked item at index 2 reports range (0, 2) and sets runStart to
            // 3. Index 3 is then marked, and reaching the end reports (3, 1).
            while (true) {
                if (i < items.size()) {
                    ListItem item = items.get(i);
                    if (!item.isExpanded()) {
                        item.setExpanded(true);
                        i++;
                        continue;
                    }
                }
                if (isCurrent) {
                    int count = i - runStart;
                    if (count > 0) {
                        this.listAdapter.adapter.notifyItemRangeChanged(runStart, count);
                    }
                }
                runStart = i + 1;
                if (i >= items.size()) {
                    break;
                }
                i++;
            }
        }
        if (z) {
            settingsState.scrollbarView.scrollbar.onDragStarted();
        }
        AuthProvider fabTintBinder = this.fabTintBinder;
        fabTintBinder.isTintSuppressed = z;
        MutableLiveData<TintedDrawable> visibleTint = fabTintBinder.tintData;
        TintedDrawable tintedDrawable = fabTintBinder.tintedDrawable;
        // While scrubbing, the visible tint is cleared. When scrubbing ends, it is restored from
        // the binder's stored tint, and it is written only if it differs.
        if (z) {
            tintedDrawable = null;
        }
        if (!Intrinsics.areEqual(visibleTint.getValue(), tintedDrawable)) {
            visibleTint.setValue(tintedDrawable);
        }
    }

    @Override
    public final void onStart() {
    }
}
