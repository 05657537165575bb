/*
 * Keeps a scroll indicator's selected state in step with whether the dialog's list can still
 * scroll up.
 */
package app.di;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class ScrollStateListener implements View.OnScrollChangeListener {
    public final Ref.BooleanRef holder;
    public final QuickReplyDialog dialog;

    public ScrollStateListener(Ref.BooleanRef holder, QuickReplyDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final var holder = this.holder;
        final var dialog = this.dialog;
        boolean canScrollUp;

        // The flag is one-shot: one event clears it and reports "can't scroll up" whatever the
        // real position is.
        if (holder.element) {
            holder.element = false;
            canScrollUp = false;
        } else {
            canScrollUp = dialog.recyclerView.canScrollVertically(-1);
        }
        dialog.binding.scrollIndicator.setSelected(canScrollUp);
    }
}
