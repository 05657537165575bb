/*
 * Declares the operations that a toolbar implementation exposes. These cover overflow-menu checks
 * with show and hide, getting and setting display options, paired save and restore calls for state
 * and view hierarchy, wiring the menu and the window callback, icon and title setters, and
 * creating an animator from an int and a long.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

public interface ToolbarWrapper {
    boolean canShowOverflowMenu();

    boolean isOverflowMenuShowing();

    void setMenuPrepared();

    void setVisibility(int i);

    void dismissPopupMenus();

    ViewAnimatorWrapper createAnimator(int i, long j);

    void setDisplayOptions(int i);

    boolean isOverflowMenuShowPending();

    boolean showOverflowMenu();

    void setNavigationContentDescription(int i);

    void saveHierarchyState();

    void collapseActionView();

    void restoreHierarchyState();

    boolean hideOverflowMenu();

    boolean hasExpandedActionView();

    void setCollapsible(boolean z);

    Context getContext();

    CharSequence getTitle();

    void saveState();

    void setMenu(androidx.appcompat.view.menu.uc6P8NLkTsNSqmuoAev8UFB2 menu, MenuHooks.Callback callback);

    void setIcon(int i);

    /**
     * This overload takes a Drawable, while the one above takes an int.
     */
    void setIcon(Drawable drawable);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);

    void restoreState();

    void refreshState();

    int getDisplayOptions();
}
