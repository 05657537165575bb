/*
 * Tracks the home-screen layout metrics (display density, window and stable insets, screen height,
 * toolbar sizes, the home top padding and the favorites top padding) and derives widget sizes and
 * positions from them. Insets arrive through updateInsets and the screen height through
 * onScreenHeightChanged, which recomputes the toolbar sizes and both paddings. The top padding is
 * computed first because getMaxTopPadding, which scales the favorites padding, reads it. Five
 * boolean preferences, read in the constructor and refreshed in onSharedPreferenceChanged, choose
 * the favorites padding's lower bound. Listeners in a copy-on-write list are told of padding,
 * side-inset and layout changes.
 */
package app.di;

import kotlin.Lazy;
import kotlin.math.MathKt;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.Size;

import dralalio.launcher.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import timber.log.Timber;

public final class CacheManager2 implements SharedPreferences.OnSharedPreferenceChangeListener, ColorPalette2 {
    public static final LayoutCompanion Companion = new LayoutCompanion();
    /**
     * Last insets passed to updateInsets. It is null until the first call, a case
     * hasLargerStablePadding handles by falling back to Insets.NONE.
     */
    public WindowInsetsCompat windowInsets;
    public final Lazy<DialogOptions> workspaceLazy;
    public final Navigator model;
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Copy-on-write, so a listener may add or remove listeners during a notification loop without
     * a ConcurrentModificationException, because each loop iterates over a snapshot.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * Cached display density, refreshed only by updateDensity and used to turn dp constants and
     * widget minimum sizes into pixels.
     */
    public float density;
    public Insets windowPadding;
    public Insets stablePadding;
    /**
     * Set only from outside through setBottomInset. This class stores and returns it but never
     * reads it for its own layout math.
     */
    public int bottomInset;
    /**
     * Top of the insets from the second getInsets call in updateInsets. getSideInset reports the
     * larger of this and windowPadding.top.
     */
    public int sideInset;
    public int screenHeight;
    public boolean showClock;
    public boolean showCalendar;
    public boolean showBattery;
    public boolean weatherEnabled;
    public boolean swapClockWithWidget;
    public int toolbarHeight;
    public int toolbarMargin;
    /**
     * Home top padding from clampTopPadding. It stays zero until onScreenHeightChanged runs.
     */
    public int topPadding;
    /**
     * Pixel padding above favorites. It is persisted as a fraction of getMaxTopPadding so it can
     * be rebuilt for another screen height.
     */
    public int favoritesTopPadding;
    public final LayoutDelegate layoutDelegate;

    /**
     * Reads the five layout flags with their defaults and registers for preference changes. Insets
     * start as Insets.NONE, and every padding stays zero until onScreenHeightChanged runs.
     */
    public CacheManager2(final Context context, SharedPreferences preferences, final Navigator model, final Lazy<DialogOptions> lazyHolder) {
        this.context = context;
        this.preferences = preferences;
        this.model = model;
        this.workspaceLazy = lazyHolder;
        this.density = context.getResources().getDisplayMetrics().density;
        this.stablePadding = this.windowPadding = Insets.NONE;
        this.showClock = preferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true);
        this.showCalendar = preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
        this.showBattery = preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
        this.weatherEnabled = preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false);
        this.swapClockWithWidget = preferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
        this.layoutDelegate = new LayoutDelegate(this);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final LayoutDelegate getLayoutDelegate() {
        return this.layoutDelegate;
    }

    @Override
    public final void updateDensity() {
        // Only the cached value changes and no listener is notified, so sizes derived from the old
        // density stay as they were until recomputed.
        final float density = this.context.getResources().getDisplayMetrics().density;
        if (density == this.density) {
            return;
        }
        final float oldDensity = this.density;
        this.density = density;
        Timber.d("dp pixel size changed from " + oldDensity + " to " + density);
    }

    @Override
    public final Size getWidgetSize(final AppWidgetProviderInfo appWidgetProviderInfo) {
        final float density = this.density;
        // The provider's minWidth and minHeight are dp values, scaled by density and truncated;
        // for example, 110 by 40 at density 2.75 gives 302 by 110 pixels.
        return new Size((int)(appWidgetProviderInfo.minWidth * density), (int)(density * appWidgetProviderInfo.minHeight));
    }

    @Override
    public final void setFavoritesTopPadding(final int favoritesTopPadding) {
        this.favoritesTopPadding = favoritesTopPadding;
        // The fraction lets onScreenHeightChanged rebuild the pixel value later; for example, 300
        // px against a maximum of 600 px stores 0.5.
        final float percentage = (float) favoritesTopPadding / this.getMaxTopPadding();
        final SharedPreferences.Editor editor = this.preferences.edit();
        editor.putFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", percentage);
        editor.apply();
        // Only onLayoutUpdated is sent here, not onPaddingsChanged.
        final Iterator<ColorPalette2.Listener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onLayoutUpdated();
        }
    }

    @Override
    public final void setBottomInset(final int bottomInset) {
        this.bottomInset = bottomInset;
    }

    @Override
    public final boolean updateInsets(final WindowInsetsCompat windowInsets) {
        // The previous insets are kept so the return value can report whether anything changed.
        final WindowInsetsCompat windowInsets2 = this.windowInsets;
        this.windowInsets = windowInsets;
        this.windowPadding = windowInsets.getInsets(135);
        final int combinedInsets = windowInsets.getInsets(8).top;
        // onSideInsetChanged fires only when this value actually differs, not on every inset
        // dispatch.
        if (this.sideInset != combinedInsets) {
            this.sideInset = combinedInsets;
            final Iterator<ColorPalette2.Listener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onSideInsetChanged();
            }
        }
        // Stable padding is taken only when BuildFlags.medium is set. Otherwise it stays
        // Insets.NONE, which also makes hasLargerStablePadding return false.
        this.stablePadding = (BuildFlags.medium ? windowInsets.getInsets(16) : Insets.NONE);
        // Compares with equals. The first call, whose previous value is null, returns true.
        return !Intrinsics.areEqual(windowInsets2, windowInsets);
    }

    @Override
    public final void onScreenHeightChanged(final int screenHeight) {
        // Reads the windowPadding stored by updateInsets, which is Insets.NONE before any insets
        // have arrived.
        Timber.d("onHeightOrInsetsChanged");
        this.screenHeight = screenHeight;
        final Context context = this.context;
        this.toolbarMargin = (int)ThemeUtils.getDimension(context, R.dimen.toolbar_box_margin_vertical);
        // actionBarSize comes from the theme. The finally block recycles the TypedArray even if
        // getDimension throws.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
        float dimension;
        try {
            dimension = obtainStyledAttributes.getDimension(0, 0.0f);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
        this.toolbarHeight = (int)dimension + ThemeUtils.getDimensionPixelSize(context, R.dimen.material8);
        // The old value is kept to decide below whether the top-padding callbacks must fire.
        final int topPadding = this.topPadding;
        // This must come before the next line, because getMaxTopPadding reads topPadding.
        this.topPadding = clampTopPadding(this.screenHeight, this.windowPadding.bottom);
        // The saved fraction defaults to 1.0, which means the full maximum. It is scaled, rounded
        // and then clamped against the current clock and widget flags.
        this.favoritesTopPadding = clampFavoritesTopPadding(MathKt.roundToInt(getMaxTopPadding() * this.preferences.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0f)));
        // onPaddingsChanged reaches every listener on each call, even when no value changed.
        final Iterator<ColorPalette2.Listener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onPaddingsChanged(this);
        }
        // onTopPaddingChanged and onLayoutUpdated follow only when the home top padding moved.
        if (this.topPadding == topPadding) {
            return;
        }
        Timber.d("onTopPaddingChanged");
        final Iterator<ColorPalette2.Listener> iterator2 = this.listeners.iterator();
        while (iterator2.hasNext()) {
            final ColorPalette2.Listener listener = iterator2.next();
            listener.onTopPaddingChanged();
            listener.onLayoutUpdated();
        }
    }

    @Override
    public final boolean hasLargerStablePadding() {
        // Returns true only when the medium flag is set, the stable padding has a nonzero left or
        // right side, and its top exceeds the top of the insets fetched in the check below.
        // Without stored insets that top counts as zero.
        if (!BuildFlags.medium) {
            return false;
        }
        final Insets stablePadding = this.stablePadding;
        if (stablePadding.left == 0 && stablePadding.right == 0) {
            return false;
        }
        final WindowInsetsCompat windowInsets = this.windowInsets;
        Insets insets2;
        if (windowInsets != null && (insets2 = windowInsets.getInsets(2)) != null) {
            return this.stablePadding.top > insets2.top;
        }
        insets2 = Insets.NONE;
        return this.stablePadding.top > insets2.top;
    }

    @Override
    public final int getBottomInset() {
        return this.bottomInset;
    }

    @Override
    public final int getFavoritesTopPadding() {
        return this.favoritesTopPadding;
    }

    @Override
    public final Insets getStablePadding() {
        return this.stablePadding;
    }

    @Override
    public final int getSideInset() {
        return Math.max(this.windowPadding.top, this.sideInset);
    }

    @Override
    public final int getMaxInsetTop() {
        return Math.max(this.windowPadding.top, this.stablePadding.top);
    }

    @Override
    public final int getMaxTopPadding() {
        // Clamps the home top padding between favorites_top_padding_min_default and
        // home_screen_top_padding_max. Before onScreenHeightChanged runs, topPadding is zero, so
        // this yields the lower bound.
        return RangesKt.coerceIn(this.topPadding, ThemeUtils.getDimensionPixelSize(this.context, R.dimen.favorites_top_padding_min_default), ThemeUtils.getDimensionPixelSize(this.context, R.dimen.home_screen_top_padding_max));
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final int getRemainingSpace(final int n, final int n2) {
        // Subtracts the clamped top padding and the second argument from the first. With the
        // clampTopPadding example, 2000 - 650 - 100 = 1250, provided 650 survives the dimension
        // clamp.
        return n - this.clampTopPadding(n, n2) - n2;
    }

    @Override
    public final Insets getWindowPadding() {
        return this.windowPadding;
    }

    @Override
    public final int getScreenHeight() {
        return this.screenHeight;
    }

    /**
     * Half of the space above the second argument, less 150 times density, is used if it is at
     * least that argument, else the argument itself. The result is then clamped to the
     * home_screen_top_padding min and max dimensions. For example, height 2000, argument 100 and
     * density 2 give 0.5 × 1900 - 300 = 650; that is not below 100, so 650 goes on to the
     * dimension clamp.
     */
    public final int clampTopPadding(final int n, int n2) {
        final int int1 = MathKt.roundToInt(this.density * -150.0f + (n - n2) * 0.5f);
        if (int1 >= n2) {
            n2 = int1;
        }
        final int dimensionPixelSize = ThemeUtils.getDimensionPixelSize(this.context, R.dimen.home_screen_top_padding_min);
        int n3;
        if ((n3 = n2) < dimensionPixelSize) {
            n3 = dimensionPixelSize;
        }
        final int dimensionPixelSize2 = ThemeUtils.getDimensionPixelSize(this.context, R.dimen.home_screen_top_padding_max);
        int n4 = n3;
        if (n3 > dimensionPixelSize2) {
            n4 = dimensionPixelSize2;
        }
        return n4;
    }

    @Override
    public final int clampFavoritesTopPadding(final int n) {
        final boolean showClock = this.showClock;
        // b is true when any of the calendar, battery or weather items is enabled.
        final boolean b = this.showCalendar || this.showBattery || this.weatherEnabled;
        int n2;
        // With the swap enabled or nothing shown, the smallest bound applies; clock plus another
        // item uses min_default, and exactly one of the two uses single_row.
        if (this.swapClockWithWidget || (!showClock && !b)) {
            n2 = R.dimen.favorites_top_padding_min;
        }
        else {
            if (showClock && b) {
                n2 = R.dimen.favorites_top_padding_min_default;
            }
            else {
                n2 = R.dimen.favorites_top_padding_min_single_row;
            }
        }
        final int minPadding = ThemeUtils.getDimensionPixelSize(this.context, n2);
        // The upper bound is the screen height minus the top and bottom insets. If that falls
        // below the lower bound, for instance while screenHeight is still zero, the range
        // collapses to the lower bound so coerceIn never receives an inverted range.
        final int maxPadding = this.screenHeight - this.getMaxInsetTop() - this.windowPadding.bottom;
        return RangesKt.coerceIn(n, minPadding, maxPadding < minPadding ? minPadding : maxPadding);
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String anObject) {
        // A null key has no name to match, so it is ignored.
        if (anObject == null) {
            return;
        }
        switch (anObject) {
            case "dralalio.launcher.key.WEATHER_ENABLED": {
                this.weatherEnabled = sharedPreferences.getBoolean(anObject, false);
                // Each flag change re-clamps the current padding against the new lower bound. It
                // then persists the result through setFavoritesTopPadding, which also notifies
                // listeners.
                this.setFavoritesTopPadding(this.clampFavoritesTopPadding(this.favoritesTopPadding));
                break;
            }
            case "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET": {
                this.swapClockWithWidget = sharedPreferences.getBoolean(anObject, false);
                int favoritesTopPadding;
                // Swapping in a widget shrinks the padding by the span derived from the grouped
                // feed items, and a null result subtracts nothing. Turning the swap off resets the
                // padding to getMaxTopPadding without re-clamping.
                if (this.swapClockWithWidget) {
                    final List widgets = this.model.getGroupedFeed().items;
                    final WidgetSizeInfo bounds = WidgetSizeInfo.Builder.fromProviders(this.workspaceLazy.getValue(), widgets);
                    final int span = bounds != null ? bounds.span : 0;
                    favoritesTopPadding = this.clampFavoritesTopPadding(this.favoritesTopPadding - span);
                } else {
                    favoritesTopPadding = this.getMaxTopPadding();
                }
                this.setFavoritesTopPadding(favoritesTopPadding);
                break;
            }
            case "dralalio.launcher.key.SHOW_CLOCK": {
                this.showClock = sharedPreferences.getBoolean(anObject, true);
                this.setFavoritesTopPadding(this.clampFavoritesTopPadding(this.favoritesTopPadding));
                break;
            }
            case "dralalio.launcher.key.SHOW_CALENDAR": {
                this.showCalendar = sharedPreferences.getBoolean(anObject, true);
                this.setFavoritesTopPadding(this.clampFavoritesTopPadding(this.favoritesTopPadding));
                break;
            }
            case "dralalio.launcher.key.SHOW_BATTERY": {
                this.showBattery = sharedPreferences.getBoolean(anObject, false);
                this.setFavoritesTopPadding(this.clampFavoritesTopPadding(this.favoritesTopPadding));
                break;
            }
        }
    }

    @Override
    public final void removeListener(final ColorPalette2.Listener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final void addListener(final ColorPalette2.Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final int getMaxWidgetHeight() {
        // Screen height minus the side inset, 64 dp and the bottom inset, clamped to 80–500 dp.
        // For example, density 2, height 2000, side 60 and bottom 100 give 2000 - 288 = 1712,
        // which is capped to 1000.
        final int n = this.screenHeight - (this.getSideInset() + (int)(64 * this.density) + this.windowPadding.bottom);
        final float density = this.density;
        return RangesKt.coerceIn(n, (int)(80 * density), (int)(500 * density));
    }

    @Override
    public final int clampWidgetPosition(final int n, final int n2) {
        final Insets windowPadding = this.windowPadding;
        final int bottom = windowPadding.bottom;
        final int screenHeight = this.screenHeight;
        final int n3 = (int)(64 * this.density);
        final int sideInset = this.getSideInset();
        // The lower candidate is the largest of: first argument minus half the second; the bottom
        // inset; and the smaller of bottom inset plus topPadding and the first argument. For
        // example, density 2, height 2000, bottom 100, side 60, topPadding 650, with arguments 900
        // and 400, give max(700, 100, 750) = 750.
        final int max = Math.max(n - n2 / 2, Math.max(bottom, Math.min(windowPadding.bottom + this.topPadding, n)));
        int n4;
        // The cap is the screen height minus the side inset, 64 dp and the second argument, never
        // below the bottom inset. In the example it is 2000 - 188 - 400 = 1412, so 750 is
        // returned.
        if ((n4 = screenHeight - (sideInset + n3) - n2) < bottom) {
            n4 = bottom;
        }
        int n5;
        if ((n5 = max) > n4) {
            n5 = n4;
        }
        return n5;
    }

    @Override
    public final int getToolbarHeight() {
        return this.toolbarHeight;
    }

    @Override
    public final int getToolbarSpace() {
        // toolbar_padding_size is re-read from resources on every call rather than cached.
        return this.toolbarHeight + ThemeUtils.getDimensionPixelSize(this.context, R.dimen.toolbar_padding_size);
    }

    @Override
    public final int getToolbarMargin() {
        return this.toolbarMargin;
    }

    @Override
    public final int getTopPadding() {
        return this.topPadding;
    }

    @Override
    public final boolean isSwapClockWithWidget() {
        return this.swapClockWithWidget;
    }

    public static final class LayoutCompanion {
    }
}
