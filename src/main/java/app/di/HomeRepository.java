package app.di;

/**
 * The screen manager (app.HomePresenter, which implements it) under the name the secret commands (J36,
 * ItemHolderHost.getRepository) give it: the screen shown now, the home model, the search page, the
 * hidden apps, and the current screen applied again.
 */
public interface HomeRepository {
    VisibilityState getState();

    HomeScreen getModel();

    SearchAppsController getOverlay();

    void openHiddenApps(boolean showErrors);

    boolean refreshCurrent();
}
