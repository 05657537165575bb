package app.di;

import java.util.List;

/**
 * Told which apps were added and which were removed when the package changes are applied
 * (AppsChangedCallback calls it on the thread it is posted to).
 */
public interface AppsChangedListener {
    void onAppsChanged(List<AppEntry> addedApps, List<AppEntry> removedApps);
}
