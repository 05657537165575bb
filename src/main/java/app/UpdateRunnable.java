package app;

import app.di.IconItem;
import app.di.ListItem;
import app.di.SearchAppsController;

import java.util.ArrayList;

/**
 * HomePresenter's batched row update: posted once for the apps whose shown notification changed
 * (HomePresenter.pendingUpdates; kind 1), it loads the all-apps page again when one of its app rows is a
 * pending app's (the page's load runs each app row through the notification transform, which builds the
 * row that shows the app's notification), whether the page shows or waits behind home, and empties the batch.
 */
public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final HomePresenter presenter;

    public UpdateRunnable(int kind, HomePresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ArrayList pending = presenter.pendingUpdates;
        SearchAppsController page = presenter.overlay;
        // Before the HOME activity made the page there are no rows to update
        if (page != null) {
            for (ListItem row : page.getItems()) {
                if (row instanceof IconItem && pending.contains(((IconItem) row).getItem().itemType)) {
                    page.launchUpdate();
                    break;
                }
            }
        }
        pending.clear();
    }
}
