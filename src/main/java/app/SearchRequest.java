package app;

import app.di.PackageResources;

/**
 * What the pack icon page (HomePresenter.showSearchItem, SuggestionSearchItem) searches: the icon
 * pack, by its resources.
 */
public final class SearchRequest {
    public final PackageResources pack;

    public SearchRequest(PackageResources pack) {
        this.pack = pack;
    }
}
