package app.di;

/**
 * The broadcast router over the home feed model that BroadcastRouterFactory resolves (ShortcutActionHandler
 * takes it as its validator).
 */
public final class BroadcastRouter {
    public final Navigator navigator;

    public BroadcastRouter(Navigator navigator) {
        this.navigator = navigator;
    }
}
