package app.di;

/**
 * The feeds (Navigator, FeedManager) under the first commit's name for them in the secret commands (J36:
 * ItemHolderHost's popupWidgetsState, KoinProvider8; b/AppModule's dialogRendererBinding names it too).
 */
public interface DialogRenderer extends Navigator {
    /**
     * The removepopupwidgets command: every item's pop-up widget group goes (syncFeeds: the stored rows of
     * the widget groups, Feed type 3, and the cached groups).
     */
    default void clear() {
        syncFeeds();
    }
}
