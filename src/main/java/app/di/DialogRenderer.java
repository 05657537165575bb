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

    /**
     * The app list's folders (the folder store, kind 3, as AppListBase lists them): the category menu
     * (CategoryMenuBuilder) takes an item that is no folder out of it before it lists the folders.
     */
    final class FolderSink {
        public static void remove(DialogRenderer renderer, app.ItemInfo item) {
            renderer.getPopularFeed().remove(item);
        }
    }
}
