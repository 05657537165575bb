/*
 * Forwards long clicks to a LongClickHandler, whose return value tells Android whether the long
 * click was consumed.
 */
package app.di;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {

    public final LongClickHandler target;

    public LongClickListener(LongClickHandler target) {
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        return target.consumeLongClick();
    }
}
