package app.di;

import app.ItemInfo;

import java.util.Collection;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface Navigator {
    Feed getPrimaryFeed();

    Feed getCurrentFeed();

    Feed getHome();

    Feed getShortcutFeed();

    Feed getRecentFeed();

    FeedSection getSection();

    Feed getDefaultFeed();

    FeedSection getNextSection();

    void addItemListener(FeedItemListener listener);

    void removeItemListener(FeedItemListener listener);

    void setDelay(long delay);

    void refresh();

    List<FeedItem> getItems(long startTime, long endTime);

    Feed getFeed(ItemInfo item, boolean indexPage);

    void addFeedChangeListener(FeedChangeListener listener);

    void removeFeedChangeListener(FeedChangeListener listener);

    Collection<Feed> getFeeds();

    FeedGroup getGroup(ItemInfo item);

    FeedGroup getGroupRoot();

    AppListRepository getAppRepository();

    Feed getRoot();

    Object loadPage(Long offset, Integer pageId, Integer startIndex,
        Continuation<? super PagedFeed> $completion);

    Feed getFolder();

    boolean isItemInFolder(ItemInfo item);

    final class Helpers {

        public static Feed getFeed(Navigator navigator, ItemInfo item) {
            return navigator.getFeed(item, false);
        }

        public static Object loadPage(Navigator navigator, Long offset, Integer pageId, Integer startIndex,
            Continuation continuation, int defMask) {
            return navigator.loadPage((defMask & 1) != 0 ? null : offset, (defMask & 2) != 0 ? null : pageId,
                (defMask & 4) != 0 ? null : startIndex, continuation);
        }
    }

    void reset();

    void clear();
}
