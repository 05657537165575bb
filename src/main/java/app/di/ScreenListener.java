package app.di;

/**
 * Told when a settings page opens another page (a row of a sub-page was tapped).
 */
public interface ScreenListener {
    void onChildEvent(ScreenFactory.ChildEvent event);
}
