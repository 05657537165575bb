package app.di;

/**
 * A list row that stands for a group around another row (NotificationItem2: an app's or a folder's
 * notifications around its icon row): the row it groups.
 */
public interface ExpandableItem {
    TextItem2 getGroup();
}
