package app;

import app.di.IconItem;
import app.di.ItemListAdapter;
import app.di.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * HomePresenter's batched row update: posted once for the apps whose notifications went away
 * (HomePresenter.pendingUpdates), it rebinds the rows of those apps with its payload (1: the
 * rows' partial rebind) and empties the batch.
 */
public final class UpdateRunnable implements Runnable {
    public final int payload;
    public final HomePresenter presenter;

    public UpdateRunnable(int payload, HomePresenter presenter) {
        this.payload = payload;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ArrayList pending = presenter.pendingUpdates;
        ItemListAdapter adapter = presenter.adapter;
        List<? extends ListItem> rows = adapter.items;
        for (int i = 0; i < rows.size(); i++) {
            ListItem row = rows.get(i);
            if (row instanceof IconItem && pending.contains(((IconItem) row).getItem().itemType)) {
                adapter.notifyItemChanged(i, payload);
            }
        }
        pending.clear();
    }
}
