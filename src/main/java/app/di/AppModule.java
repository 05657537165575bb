package app.di;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.HomePresenter;
import app.ItemInfo;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

public abstract class AppModule extends BaseModel implements DialogPresenter.Listener {

    public List<ScrollbarSection.Entry> sections;

    /*
    DI
     */
    public final Context context;
    public final AuthProvider screenDecorationsManager;
    public final Navigator feedRepository;
    public final DialogPresenter dimensionsManager;
    public final ColorTransform notificationHsiManager;


    /*
    screens
    */
    public final PageType key;
    public final AppModule parent;

    public final boolean enabled;
    public final boolean visible;

    public final Lazy<HomePresenter> screenManagerLazy;
    public final Lazy<OnboardingState> scrollManagerLazy;

    public CoroutineScope resolverRef;
    public final CoroutineScope coroutineScope;

    public boolean reloading;

    // Set once the screen is closed for good (onDestroy, or a list screen that saved its selection):
    // loads that finish later are dropped.
    public boolean closed;

    public final SharedPreferences sharedPreferences;
    public List<? extends ListItem> items;

    // Bit 4 of defaults replaces offsets with an empty array; bit 0x10 uses the current screen as parent.
    public AppModule(Dependencies dependencies, PageType s, int[] offsets, int defaults) {
        this(dependencies, s, (defaults & 4) != 0 ? new int[0] : offsets, false,
                (defaults & 0x10) != 0 ? dependencies.screenManagerLazy.getValue().getState() : null);
    }

    public AppModule(Dependencies dependencies, PageType s, int[] offsets, boolean m, AppModule parent) {
        super(offsets, m);

        this.key = s;
        this.parent = parent;

        screenManagerLazy = dependencies.screenManagerLazy;
        scrollManagerLazy = dependencies.scrollManagerLazy;
        context = dependencies.context;
        sharedPreferences = dependencies.sharedPreferences;
        screenDecorationsManager = dependencies.screenDecorationsManager;
        feedRepository = dependencies.feedRepository;
        dimensionsManager = dependencies.dimensionsManager;
        notificationHsiManager = dependencies.notificationHsiManager;
        coroutineScope = dependencies.coroutineScope;

        items = Collections.emptyList();
        enabled = true;
        sections = Collections.emptyList();
        visible = true;
    }

    public boolean isAttachedToParent() {
        if (parent != null) {
            return getScreenManager().applyState(parent);
        } else {
            return getScreenManager().refreshCurrent();
        }
    }

    public final HomePresenter getScreenManager() {
        return screenManagerLazy.getValue();
    }

    public final OnboardingState getScrollManager() {
        return scrollManagerLazy.getValue();
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // The toolbar this screen shows (AuthProvider.update reads it for the visible screen); none by default.
    public ToolbarState getToolbarState() {
        return null;
    }


    @Override
    public void onTopPaddingChanged() {
    }

    public void onStart() {
    }

    public boolean shouldHideButton(FloatingActionButton fab, float scroll) {
        return false;
    }

    // Whether the launcher button's icon blends into the background (TintedDrawable's flag).
    public boolean getTint() {
        return false;
    }

    public void refreshAll() {
        refreshData();
        screenDecorationsManager.update(this);
        getScreenManager().updateItems(getItems(), true);
    }

    public void onFabBound(FloatingActionButton fab) {
    }

    public void resetReloading() {
        reloading = false;
    }

    public boolean canLoadMore(int position, int limit) {
        return false;
    }

    // The launcher button's icon for this screen (AuthProvider.update); no icon by default.
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public final void onPaddingsChanged(ColorPalette2 dimensions) {
    }

    @Override
    public final void onLayoutUpdated() {
    }

    @Override
    public void onSideInsetChanged() {
    }

    public void attach() {
        feedRepository.registerModule(this);

        resolverRef = CoroutineScopeKt.CoroutineScope(coroutineScope.getCoroutineContext().plus(JobKt.Job((Job) coroutineScope.getCoroutineContext().get(Job.Key))));
        dimensionsManager.addListener(this);
    }

    @Override
    public void onItemsChanged(Feed target, List<? extends ItemInfo> oldItems, List<? extends ItemInfo> items, Collection<? extends ItemInfo> diff, Collection<? extends ItemInfo> originalDiff, boolean isSilent) {

    }

    public void refreshData() {
        getScrollManager().updateScrollbarVisibility();
        if (!isScreenRegistered()) {
            return;
        }

        if (this instanceof HomeScreen) {
            if (!getScrollManager().scrollRequested) {
                List<ScrollbarSection.Entry> items = getScrollManager().sections;
                if (!Objects.equals(getScrollManager().sectionsState.getValue(), items)) {
                    getScrollManager().sectionsState.setValue(items);
                }

                getScrollManager().scrollRequested = true;
            }
        } else {
            getScrollManager().currentModule = this;
            getScrollManager().scrollRequested = false;
            if (!Objects.equals(getScrollManager().sectionsState.getValue(), this.sections)) {
                getScrollManager().sectionsState.setValue(this.sections);
            }
        }

    }

    @SuppressWarnings("unchecked")
    public List<ListItem> getItems() {
        return (List<ListItem>) this.items;
    }


    @Override
    public final String toString() {
        return "Ls(" + "st=" + this.key + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppModule)) return false;

        AppModule Ls = (AppModule) o;
        if (key != Ls.key) return false;
        return true;
    }

    public final CoroutineScope getScope() {
        return resolverRef != null ? resolverRef : null;
    }

    public final boolean isScreenRegistered() {
        return Objects.equals(getScreenManager().getState(), this);
    }

    @Override
    public int hashCode() {

        return Objects.hash(key);
    }

    /**
     * The home presenter made this the current screen: it joins the feed and gets its own scope, unless it
     * joined already (HomePresenter.applyState shows a screen before it enters it; a loading page joins as it shows).
     */
    public void onEnter() {
        if (!isJoined()) attach();
    }

    /** Whether this screen holds a live scope of its own (attach ran and no leave cancelled it since). */
    public final boolean isJoined() {
        return resolverRef != null && CoroutineScopeKt.isActive(resolverRef);
    }

    /** The home presenter moves on to another screen: the scope and the registrations end. */
    public void onLeave() {
        cancelScope();
    }

    /** Called when this screen becomes the visible one (a screen may override it). */
    public void onShow() {
    }

    /** Called when this screen stops being the visible one (a screen may override it). */
    public void onHide() {
    }

    /** The launcher button was clicked while this screen shows (a screen may override it). */
    public void onFabClick(FloatingActionButton fab) {
    }

    /** The screen's selection goes back to what is stored (a screen may override it). */
    public void onReset() {
    }

    /** The home activity pauses while this screen shows (a screen may override it). */
    public void onPause() {
    }

    /** The screen is dropped for good: a scope that is still running ends with it. */
    public void onDestroy() {
        closed = true;
        if (resolverRef != null && CoroutineScopeKt.isActive(resolverRef)) {
            cancelScope();
        }
    }

    /**
     * The launcher button was long-pressed (or flung, at {@code velocity}) while this screen shows;
     * true when the screen took it.
     */
    public boolean onFabLongClick(FloatingActionButton fab, float velocity) {
        return false;
    }

    /** Home was pressed while this screen shows; true when the screen took it. */
    public boolean onHomePressed() {
        return false;
    }

    /** The user asked for the settings while this screen shows (a screen may open its own). */
    public void onOpenSettings() {
    }

    /** Whether this screen shows the search bar at its top (the home screen does not). */
    public boolean hasSearchBar() {
        return true;
    }

    /** Back was pressed while this screen shows; true when the screen took it (by default it goes back, isAttachedToParent). */
    public boolean consumesBackPress() {
        return isAttachedToParent();
    }

    /** The list moved the row at {@code from} to {@code to}; true when this screen took the move. */
    public boolean onItemMoved(int from, int to) {
        return false;
    }

    public void cancelScope() {
        CancellationException cause = new CancellationException("Scope of " + this + " cancelled");
        cause.initCause(null);
        CoroutineScopeKt.cancel(getScope(), cause);
        dimensionsManager.removeListener(this);
        feedRepository.unregisterModule(this);
    }

    public static final class Dependencies {
        public final Context context;
        public final SharedPreferences sharedPreferences;

        public final Lazy<HomePresenter> screenManagerLazy;
        public final Lazy<OnboardingState> scrollManagerLazy;

        public final AuthProvider screenDecorationsManager;
        public final Navigator feedRepository;
        public final DialogPresenter dimensionsManager;
        public final ColorTransform notificationHsiManager;

        public final CoroutineScope coroutineScope;

        public Dependencies(Context context, SharedPreferences sharedPreferences, Lazy<HomePresenter> screenManagerLazy, Lazy<OnboardingState> scrollManagerLazy, AuthProvider screenDecorationsManager, Navigator feedRepository, DialogPresenter dimensionsManager, ColorTransform notificationHsiManager, CoroutineScope coroutineScope) {
            this.context = context;
            this.sharedPreferences = sharedPreferences;
            this.screenManagerLazy = screenManagerLazy;
            this.scrollManagerLazy = scrollManagerLazy;
            this.screenDecorationsManager = screenDecorationsManager;
            this.feedRepository = feedRepository;
            this.dimensionsManager = dimensionsManager;
            this.notificationHsiManager = notificationHsiManager;
            this.coroutineScope = coroutineScope;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof Dependencies) {
                    Dependencies that = (Dependencies) other;
                    if (Objects.equals(this.context, that.context) && Objects.equals(this.sharedPreferences, that.sharedPreferences) && Objects.equals(this.screenManagerLazy, that.screenManagerLazy) && Objects.equals(this.scrollManagerLazy, that.scrollManagerLazy) && Objects.equals(this.screenDecorationsManager, that.screenDecorationsManager) && Objects.equals(this.feedRepository, that.feedRepository) && Objects.equals(this.dimensionsManager, that.dimensionsManager) && Objects.equals(this.notificationHsiManager, that.notificationHsiManager) && Objects.equals(this.coroutineScope, that.coroutineScope)) {
                        return true;
                    }
                }

                return false;
            }
        }

        @Override
        public final int hashCode() {
            int result = this.context.hashCode();
            result = result * 31 + this.sharedPreferences.hashCode();
            result = result * 31 + this.screenManagerLazy.hashCode();
            result = result * 31 + this.scrollManagerLazy.hashCode();
            result = result * 31 + this.screenDecorationsManager.hashCode();
            result = result * 31 + this.feedRepository.hashCode();
            result = result * 31 + this.dimensionsManager.hashCode();
            result = result * 31 + this.notificationHsiManager.hashCode();
            result = result * 31 + this.coroutineScope.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "Payload(context=" + this.context + ", sharedPreferences=" + this.sharedPreferences + ", screenManagerLazy=" + this.screenManagerLazy + ", scrollManagerLazy=" + this.scrollManagerLazy + ", screenDecorationsManager=" + this.screenDecorationsManager + ", feedRepository=" + this.feedRepository + ", dimensionsManager=" + this.dimensionsManager + ", notificationHsiManager=" + this.notificationHsiManager + ", coroutineScope=" + this.coroutineScope + ')';
        }
    }
}
