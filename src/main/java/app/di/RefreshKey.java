package app.di;

/**
 * What HomePresenter's refreshLiveData announces: one request that the home list be refreshed, seen
 * once by its observer (SingleLiveEvent). No file posts or observes it yet, so it carries nothing.
 */
public final class RefreshKey {
}
