package app.di;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the Feed table (Database.getSaveLog()); FeedDao is its Room implementation. Its
 * members come with the callers that use them.
 */
public abstract class DaoBase {
    /** Inserts the given rows (FeedItem). */
    public abstract void insertItems(ArrayList items);

    /** Deletes the rows of the feed of this id and type. */
    public abstract void deleteItem(int id, int type);

    /** The rows of the feed of this id and type. */
    public abstract ArrayList getItemsByKey(int id, int type);

    /** 1 when a row holds the item of this id and item type, else 0. */
    public abstract int hasItem(int itemId, int itemType);

    /** The rows of one feed type, in feed and item order. */
    public abstract FeedItem[] getItemsByType(int type);

    /** The rows never uploaded or uploaded between the two times. */
    public abstract ArrayList<FeedItem> getItemsUploadedBetween(long from, long to);

    /** Deletes the rows of feed type 3. */
    public abstract void deleteByType();

    /** Sets every row's upload time. */
    public abstract void updateUploadTimestamp(long value);

    /** The item keys of one feed, in item order. */
    public abstract ArrayList getItemKeys(int id);

    /** Deletes every row. */
    public abstract void clearAll();

    /** ClearPagesContinuation's name for clearAll: deletes every row. */
    public void clear() {
        clearAll();
    }

    /** Replaces the rows of the feed of this id and type with the items (FeedDao runs it in one transaction). */
    public void replaceItems(int id, int type, List<? extends FeedItem> items) {
        deleteItem(id, type);
        insertItems(new ArrayList(items));
    }

    /** A feed's items changed (ItemsChangedAction): its rows are replaced by them, in their order. */
    public void onFeedChanged(int kind, int variant, List<? extends FeedItem> items) {
        replaceItems(kind, variant, items);
    }
}
