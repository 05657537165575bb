package app.di;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    public final Callback<NoResult> notifier;

    public AdapterChangeObserver(ChangeCallback notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        UHR4ukliiVgwo99Zfp();
        this.notifier.invoke();
    }

    @Override
    public final void UHR4ukliiVgwo99Zfp() {
        this.notifier.invoke();
    }

    @Override
    public final void WBPr5rbSIsxUwazOOq(int positionStart, int itemCount) {
        this.notifier.invoke();
    }

    @Override
    public final void deUn9YlPZH(int positionStart, int itemCount) {
        this.notifier.invoke();
    }

    @Override
    public final void gUNO9DS7SDgtntNwpt47uaEK() {
        this.notifier.invoke();
    }

    @Override
    public final void pNsrhlgC0OpcKiW(int positionStart, int itemCount) {
        this.notifier.invoke();
    }
}
