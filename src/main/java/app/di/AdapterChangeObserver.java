/*
 * Turns each overridden RecyclerView adapter event (full change, range change with or without
 * payload, insert, remove and state-restoration policy change) into one call of a no-argument
 * callback, dropping the positions, counts and payloads.
 */
package app.di;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    public final Function0<Unit> notifier;

    public AdapterChangeObserver(Function0<Unit> notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        this.notifier.invoke();
    }

    @Override
    public final void onChanged() {
        this.notifier.invoke();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        this.notifier.invoke();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.notifier.invoke();
    }

    @Override
    public final void onStateRestorationPolicyChanged() {
        this.notifier.invoke();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.notifier.invoke();
    }
}
