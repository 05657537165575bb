/*
 * Data access contract for stored NotificationEntity records: queried and pruned by long bounds,
 * saved, and looked up by table name.
 */
package app.di;

import java.util.ArrayList;

public interface TimelineDao {
    ArrayList findBetween(long start, long end);

    void deleteOlderThan(long cutoff);

    ArrayList findWithinWindow(long start, long end);

    void save(NotificationEntity notificationentity);

    ArrayList<NotificationEntity> findAfter(long from);

    NotificationEntity openTable(String tableName);
}
