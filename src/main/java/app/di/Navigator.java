package app.di;

import app.ItemInfo;

import java.util.Collection;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * The launcher's feeds (FeedManager): the home items of each kind (Feed.toString), as their users
 * name them: mediaApps 1, favorites 4, suggestions 6 (most used), removedSuggestions 7 (most used
 * blacklist), blacklist 9 (hidden apps); the home widgets 5 are getGroupedFeed, Leisure 8
 * getRecentFeed, kind 3 getPopularFeed, the action slots 10 to 13 (launcher button tap and swipe...)
 * getMediaFeed/getPhotoFeed/getVideoFeed/getArticleFeed; a folder's feed and widget group by item.
 */
public interface Navigator {

    /** What the feeds hold now: the favourites (the first start counts the ones picked, FavoritesSetupPage). */
    default State getState() {
        return new State(favorites().items);
    }

    final class State {
        public final List<? extends ItemInfo> favorites;

        public State(List<? extends ItemInfo> favorites) {
            this.favorites = favorites;
        }
    }
    Feed mediaApps();

    Feed getPopularFeed();

    Feed favorites();

    Feed suggestions();

    Feed getRecentFeed();

    FeedSection getMediaFeed();

    /**
     * The home widgets' group (kind 5), under the first commit's name for it (DialogRenderer's model:
     * the resize dialog's widgets, the googlequicksearch command (J36) adding the Google text search).
     */
    default FeedGroup getModel() {
        return getGroupedFeed();
    }

    Feed removedSuggestions();

    FeedSection getPhotoFeed();

    void addListener(FeedItemListener listener);

    void removeListener(FeedItemListener listener);

    void deleteFeed(long feedSize);

    void refreshFeeds();

    List<FeedItem> getItems(long startTime, long endTime);

    Feed getFeed(ItemInfo item, boolean indexPage);

    void addFeedChangeListener(FeedChangeListener listener);

    void removeFeedChangeListener(FeedChangeListener listener);

    Collection<Feed> getFeeds();

    FeedGroup getGroup(ItemInfo item);

    FeedGroup getGroupedFeed();

    AppListRepository blacklist();

    Feed getVideoFeed();

    Object loadPage(Long offset, Integer pageId, Integer startIndex,
        Continuation<? super PagedFeed> $completion);

    Feed getArticleFeed();

    boolean isStored(ItemInfo item);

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

    void syncFeeds();

    void reload();

    // A screen or controller (BaseModel) that hears of changes to the feeds its feedIds name and of
    // the model's per-transaction changes (onDataChanged) until unregistered.
    void registerModule(BaseModel module);

    void unregisterModule(BaseModel module);
}
