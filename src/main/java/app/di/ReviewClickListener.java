package app.di;

import android.view.View;

/** A tap on a review shows it whole, or folds it back to three lines. */
public final class ReviewClickListener implements View.OnClickListener {
    public final SettingsPresenter owner;
    public final SettingsPresenter.ReviewItem item;

    public ReviewClickListener(SettingsPresenter owner, SettingsPresenter.ReviewItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        owner.updateItem(item.withExpanded(!item.expanded));
    }
}
