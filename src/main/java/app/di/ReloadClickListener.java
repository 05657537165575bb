/*
 * Click handler that asks the presenter's loader to load again, passing null as its argument.
 */
package app.di;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final TrialPresenter owner;

    public ReloadClickListener(TrialPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.loader.load(null);
    }
}
