package app.di;

import android.appwidget.AppWidgetProviderInfo;
import android.util.Size;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * The window dimensions manager (CacheManager2, bound as ColorPalette2): the home screen's paddings,
 * insets, toolbar and widget sizes; its listeners (DialogPresenter.Listener) are the open dialogs and
 * the screens.
 */
public interface ColorPalette2 extends DialogPresenter {
    void updateDensity();

    Size getWidgetSize(AppWidgetProviderInfo appWidgetProviderInfo);

    void setFavoritesTopPadding(int favoritesTopPadding);

    void setBottomInset(int bottomInset);

    /** Stores the window's insets; true when they differ from the previous ones. */
    boolean updateInsets(WindowInsetsCompat windowInsets);

    void onScreenHeightChanged(int screenHeight);

    @Override
    default void setValue(int screenHeight) {
        onScreenHeightChanged(screenHeight);
    }

    boolean hasLargerStablePadding();

    int getBottomInset();

    int getFavoritesTopPadding();

    Insets getStablePadding();

    int getSideInset();

    int getMaxInsetTop();

    int getMaxTopPadding();

    float getDensity();

    int getRemainingSpace(int height, int bottomPadding);

    Insets getWindowPadding();

    int getScreenHeight();

    int clampFavoritesTopPadding(int padding);

    void onResume();

    int getMaxWidgetHeight();

    int clampWidgetPosition(int position, int height);

    int getToolbarHeight();

    int getToolbarSpace();

    int getToolbarMargin();

    int getTopPadding();

    boolean isSwapClockWithWidget();

    /**
     * How high a bottom sheet shows when it opens collapsed: three fifths of the window below the
     * status bar (the first commit gives no rule; this is a plain choice).
     */
    default int calculatePeekHeight(int windowHeight, int statusBarHeight) {
        return (windowHeight - statusBarHeight) * 3 / 5;
    }
}
