package app.di;

import java.util.List;

/**
 * Access to the custom icons the user picked (Database.getSaveHandler()), which
 * CustomIconUploadWorker reads. Its members come with the callers that use them.
 */
public abstract class ThumbnailCache {
    /** Stores a custom icon (replacing a row of the same id) and returns its row id. */
    public abstract long insert(IconEntity entity);

    /** The packs the shown custom icons come from: SELECT DISTINCT source_ippn FROM CustomIcon WHERE flags & 2 = 0 */
    public abstract List<String> getSourcePacks();

    /** CustomIconDao$DeleteOtherLauncher: drops the icons picked under another pack that are marked to go with it. */
    public abstract int deleteOtherLauncher(String launcherIppn);

    /** Hides the icons picked under another pack: UPDATE CustomIcon SET flags = flags | 2 WHERE launcher_ippn != (?) */
    public abstract int hideOtherLauncher(String launcherIppn);

    /** Shows again the icons picked under this pack: UPDATE CustomIcon SET flags = flags & ~2 WHERE launcher_ippn = (?) */
    public abstract int showLauncher(String launcherIppn);

    /**
     * The icons picked from this pack, newest first (the pack's favourites, FavoritesManager):
     * SELECT DISTINCT icon_resource_name FROM CustomIcon WHERE source_ippn = (?) AND icon_resource_name IS NOT NULL ORDER BY timestamp DESC
     */
    public abstract List<String> keysFor(String sourceIppn);

    /** The items whose shown icon was picked from one of these packs: ... FROM CustomIcon WHERE source_ippn IN (?) AND flags & 2 = 0 */
    public abstract List<ItemKey> getItemsFromPacks(List<String> sourceIppns);

    /** CustomIconDao$DeleteByItem: drops the icons of a removed item (item type, item id). */
    public abstract void deleteByItem(int itemType, int itemId);

    /** The custom icon row with this id, or null (AppEntityFactory draws a stored app's picked icon again). */
    public abstract IconEntity getById(Long id);

    /** Deletes every custom icon (DELETE FROM CustomIcon): the model's first set-up renumbers the items. */
    public abstract void deleteAll();

    /** Flag of a pick that CustomIconUploadWorker has sent to the backend. */
    public static final int FLAG_UPLOADED = 0x40000000;

    /**
     * The apps' icon picks made under this launcher pack between the two times (inclusive) that were
     * not sent yet (CustomIconUploadWorker), each with its app.
     */
    public abstract List<CustomIconSelection> getIconsChangedBetween(long start, long end, String launcherIppn);

    /** Marks the picks of this app's package sent (FLAG_UPLOADED). */
    public abstract void markUploaded(String packageName);
}
