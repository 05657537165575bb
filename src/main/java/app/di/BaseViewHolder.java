package app.di;

import android.view.View;

/**
 * The home list's row holder (ItemViewHolder) under the name LoadingViewHolder extends: the screen's callbacks,
 * the row's view, and whether the screen binds its taps.
 */
public abstract class BaseViewHolder extends ItemViewHolder {
    protected BaseViewHolder(ItemMoveCallbacks screen, View view, boolean initialize) {
        super(screen, view, initialize);
    }
}
