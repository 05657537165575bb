/*
 * Toggles one FAQ row: a tap starts a delayed transition on the row's view, then hands the owner a
 * copy of the item with its expanded flag flipped, so the owner redraws the row.
 */
package app.di;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionManager;

/** A tap on a question opens its answer, or closes it; the row's change is animated. */
public final class ExpandClickListener implements View.OnClickListener {
    public final SettingsPresenter owner;
    public final SettingsPresenter.FaqItem item;
    public final SettingsPresenter.FaqViewHolder holder;

    public ExpandClickListener(SettingsPresenter owner, SettingsPresenter.FaqItem item,
            SettingsPresenter.FaqViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The transition must begin before updateItem changes the row, so the layout change that
        // follows is animated; a row view that is not a ViewGroup still toggles, without
        // animation.
        if (holder.itemView instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) holder.itemView);
        }
        owner.updateItem(new SettingsPresenter.FaqItem(item.sortIndex, item.question, item.answer,
                item.linkLabel, item.linkUrl, !item.expanded));
    }
}
