package app.di;

import java.util.ArrayList;

/**
 * Access to the Shortcut table (Database.getSaveStore()); ShortcutDaoImpl is its Room
 * implementation. Its members come with the callers that use them.
 */
public interface ShortcutDao {
    /** The shortcuts shown for an app's activity (or for the whole app), the pinned ones first. */
    ArrayList<ShortcutRecord> getVisibleForComponent(String pkg, String cls, long user);

    /** The intent shortcuts of an app's activity (or of the whole app), oldest first. */
    ArrayList<ShortcutRecord> getActivityShortcuts(String pkg, String cls, long user);

    /** The pinned shortcuts. */
    ArrayList<ShortcutRecord> getPinned();

    /** The system shortcuts of the other users that are not pinned, the pinned ones of the app first. */
    ArrayList<ShortcutRecord> getUnpinnedShortcutsOfOtherUsers(long user);

    /** The shortcut row with this id, or null. */
    ShortcutRecord getById(int id);

    /** The row of a shortcut item, by its id, as ItemLabelUpdateTask looks it up. */
    default ShortcutRecord find(int id) {
        return getById(id);
    }

    /** The same lookup under the name ItemRenamer gives it. */
    default ShortcutRecord findShortcut(int id) {
        return getById(id);
    }

    /** The system shortcut with this id of the package for the user, or null. */
    ShortcutRecord findShortcut(String pkg, String shortcutId, long user);

    /** Stores new shortcut rows in one transaction (none when one fails). */
    void insertAll(ArrayList<ShortcutRecord> records);

    /** Writes a stored row's key, label, flag, type, usage and icon columns (ShortcutPartialUpdateAdapter). */
    void updateUsage(ShortcutUpdateRecord data);

    /** The system shortcuts (type 0), the pinned ones first, then by rank. */
    ArrayList<ShortcutRecord> getAllShortcuts();

    /** The row ids of the system shortcuts (type 0). */
    ArrayList<Integer> getShortcutIds();

    /** The stored icon of the row, or null. */
    byte[] getIcon(int id);

    /** The stored icon without the profile badge of the row, or null. */
    byte[] getIconNotBadged(int id);

    /** The pinned rows without their icons and labels' history, as ShortcutUpdateRecords, oldest first. */
    ArrayList<ShortcutUpdateRecord> getPinnedSummaries();

    /** Stores a new shortcut row and returns its row id. */
    long insert(ShortcutRecord record);

    /** Writes every column of a stored shortcut row (ShortcutFullUpdateAdapter). */
    void update(ShortcutRecord record);

    /** Every shortcut row (the launcher model loads them at start). */
    ArrayList<ShortcutRecord> getAllRows();

    /** Deletes the shortcut rows with these ids. */
    void deleteByIds(ArrayList ids);

    /** Deletes every shortcut row. */
    void deleteAll();

    /** The row id of the system shortcut with this id of the package for the user, or null. */
    Integer findShortcutId(String pkg, String shortcutId, long user);

    /** The ids of the package's shortcut rows for the user (the package tasks remove them). */
    int[] getIdsForPackage(String pkg, long user);

    /** The key columns of every system shortcut row. */
    ArrayList<ShortcutKey> getAllShortcutKeys();

    /** The key columns of the package's system shortcut rows for the user (ShortcutUpdater compares them). */
    ArrayList<ShortcutKey> getShortcutKeysForPackage(String pkg, long user);

    /** The stored side of PackageChangeCollector's comparison: {@link #getAllShortcutKeys()}. */
    default ArrayList<ShortcutKey> getEntries() {
        return getAllShortcutKeys();
    }

    /**
     * The first shortcut row of the package, of any user and type, or null (ActivityUpdateTask
     * applies its stored icon again when the package is updated).
     */
    default ShortcutRecord findByPackage(String pkg) {
        for (Object row : getAllRows()) {
            ShortcutRecord record = (ShortcutRecord) row;
            if (pkg.equals(record.packageName)) {
                return record;
            }
        }
        return null;
    }
}
