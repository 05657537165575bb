package app.di;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The opened app database, as DatabaseInitializer hands it to the start: its migrations have been
 * registered and it is ready for the DAOs. The launcher model and the feeds load their rows from
 * it once (the start's snapshot of the database). The rows are read when the snapshot is made,
 * which the start does off the main thread as Room requires (LauncherBootstrap's loader runs
 * DatabaseInitializer on the IO dispatcher), so the model and the feeds built on the main thread
 * read no table themselves.
 */
public final class FeedSnapshot {
    public final Database database;

    private final List<FeedItem> entries;
    private final List<FeedItem> extras;
    private final List<AppEntity> items;
    private final int count;
    private final List<ShortcutRecord> shortcuts;
    private final List<WidgetSnapshot> widgets;
    private final List<PurchaseInfo> queryPurchases;

    @SuppressWarnings("unchecked")
    public FeedSnapshot(Database database) {
        this.database = database;
        entries = Arrays.asList(database.getSaveLog().getItemsByType(0));
        extras = Arrays.asList(database.getSaveLog().getItemsByType(1));
        items = Arrays.asList(database.getSaveQueue().getAll());
        Integer maxId = database.getSaveQueue().getMaxId();
        count = maxId != null ? maxId : 0;
        shortcuts = new ArrayList<>(database.getSaveStore().getAllRows());
        widgets = new ArrayList<>(database.getSaveEvents().getAll());
        queryPurchases = database.getPurchaseDao().loadAll();
    }

    /** The rows of the launcher's own feeds (Feed table type 0), by feed and item order. */
    public List<FeedItem> getEntries() {
        return entries;
    }

    /** The rows of the folders' feeds (Feed table type 1), by feed and item order. */
    public List<FeedItem> getExtras() {
        return extras;
    }

    /** The app rows. */
    public List<AppEntity> getItems() {
        return items;
    }

    /** The highest app row id (0 without apps): the model keeps one slot for each id up to it. */
    public int getCount() {
        return count;
    }

    /** The shortcut rows. */
    public List<ShortcutRecord> getShortcuts() {
        return shortcuts;
    }

    /** The widget rows (the placed widgets). */
    public List<WidgetSnapshot> getWidgets() {
        return widgets;
    }

    /** The stored purchases (the Purchase table), from which PurchaseManager sums up what is unlocked at start. */
    public List<PurchaseInfo> getQueryPurchases() {
        return queryPurchases;
    }
}
