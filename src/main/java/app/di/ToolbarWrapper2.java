/*
 * Declares the toolbar operations callers depend on: visibility and menu state queries,
 * collapsing, icon setting, menu preparation, and the window callback and title.
 */
package app.di;

import android.view.Window;

import androidx.appcompat.view.menu.uc6P8NLkTsNSqmuoAev8UFB2;

public interface ToolbarWrapper2 {
    boolean isHidden();

    void clearMenus();

    boolean isOverflowing();

    boolean isMenuShowing();

    void collapse();

    void setIconResId(int i);

    boolean hasIcon();

    boolean isSearchable();

    void prepareMenu(uc6P8NLkTsNSqmuoAev8UFB2 menu, MenuPresenter2.Callback callback);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);
}
