/*
 * When invoked, tears down the host QuickReplyDialog's list. It hides the root view, detaches the
 * touch helper, removes the adapter and clears the recycled view pool, so no stale holders remain
 * for a later adapter.
 */
package app.di;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetRecyclerLambda extends Lambda implements Function0 {
    public final QuickReplyDialog host;

    public ResetRecyclerLambda(QuickReplyDialog host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        QuickReplyDialog dialog = this.host;
        // 4 is View.INVISIBLE, so the view keeps its layout space while hidden.
        dialog.rootView.setVisibility(4);
        dialog.itemTouchHelper.attachToRecyclerView(null);
        RecyclerView view = dialog.recyclerView;
        view.setAdapter(null);
        view.getRecycledViewPool().clear();
        return Unit.INSTANCE;
    }
}
