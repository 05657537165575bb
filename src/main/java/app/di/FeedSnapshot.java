package app.di;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The opened app database, as DatabaseInitializer hands it to the start: its migrations have been
 * registered and it is ready for the DAOs. The launcher model and the feeds load their rows from
 * it once (the start's snapshot of the database); each table is read when first asked for, off the
 * main thread as Room requires.
 */
public final class FeedSnapshot {
    public final Database database;

    private List<FeedItem> entries;
    private List<FeedItem> extras;
    private List<AppEntity> items;
    private Integer count;
    private List<ShortcutRecord> shortcuts;
    private List<WidgetSnapshot> widgets;

    public FeedSnapshot(Database database) {
        this.database = database;
    }

    /** The rows of the launcher's own feeds (Feed table type 0), by feed and item order. */
    public synchronized List<FeedItem> getEntries() {
        if (entries == null) {
            entries = Arrays.asList(database.getSaveLog().getItemsByType(0));
        }
        return entries;
    }

    /** The rows of the folders' feeds (Feed table type 1), by feed and item order. */
    public synchronized List<FeedItem> getExtras() {
        if (extras == null) {
            extras = Arrays.asList(database.getSaveLog().getItemsByType(1));
        }
        return extras;
    }

    /** The app rows. */
    public synchronized List<AppEntity> getItems() {
        if (items == null) {
            items = Arrays.asList(database.getSaveQueue().getAll());
        }
        return items;
    }

    /** The highest app row id (0 without apps): the model keeps one slot for each id up to it. */
    public synchronized int getCount() {
        if (count == null) {
            Integer maxId = database.getSaveQueue().getMaxId();
            count = maxId != null ? maxId : 0;
        }
        return count;
    }

    /** The shortcut rows. */
    @SuppressWarnings("unchecked")
    public synchronized List<ShortcutRecord> getShortcuts() {
        if (shortcuts == null) {
            shortcuts = new ArrayList<>(database.getSaveStore().getAllRows());
        }
        return shortcuts;
    }

    /** The widget rows (the placed widgets). */
    public synchronized List<WidgetSnapshot> getWidgets() {
        if (widgets == null) {
            widgets = new ArrayList<>(database.getSaveEvents().getAll());
        }
        return widgets;
    }
}
