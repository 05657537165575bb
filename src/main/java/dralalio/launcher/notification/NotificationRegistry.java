/*
 * Keeps one NotificationQueue per AppKey in insertion order, creating a queue on the first
 * notification for a key and appending to it afterwards. The registry hands each new queue its
 * main-thread Handler and itself as the ChangeHandler. setListener replays queues that are still
 * flagged while no listener was set. clear and collectNotifications walk every queue in map order.
 */
package dralalio.launcher.notification;

import android.os.Handler;
import android.os.Looper;

import app.di.AppKey;
import app.di.ChangeHandler;
import app.di.NotificationItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class NotificationRegistry implements Iterable<Map.Entry<? extends AppKey, ? extends NotificationQueue>>, ChangeHandler {
    /**
     * LinkedHashMap keeps first-post order, which iterator and collectNotifications both follow.
     */
    public final LinkedHashMap<AppKey, NotificationQueue> entries = new LinkedHashMap();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public NotificationRegistryListener listener;

    public interface NotificationRegistryListener {
        void onChanged2(AppKey key, NotificationQueue state, boolean syncRequested);
    }

    /**
     * A new listener at once receives each queue flagged pendingRemoval, with pendingUpdate as
     * syncRequested. Both flags are then reset, so a later setListener does not replay that queue
     * again. Passing null only detaches the listener.
     */
    public final void setListener(NotificationRegistryListener notificationRegistryListener) {
        this.listener = notificationRegistryListener;
        if (notificationRegistryListener != null) {
            for (NotificationQueue notificationQueue : this.entries.values()) {
                if (notificationQueue.pendingRemoval) {
                    notificationRegistryListener.onChanged2(notificationQueue.listener, notificationQueue, notificationQueue.pendingUpdate);
                    notificationQueue.pendingRemoval = false;
                    notificationQueue.pendingUpdate = false;
                }
            }
        }
    }

    public final void clear() {
        Iterator iterator = this.entries.keySet().iterator();
        while (iterator.hasNext()) {
            AppKey key = (AppKey)iterator.next();
            NotificationQueue queue = (NotificationQueue)this.entries.get(key);
            // Queues that are already empty are skipped, so they schedule no dispatch. The queues
            // themselves stay registered under their keys.
            if (queue != null && !queue.queue.isEmpty()) {
                queue.queue.clear();
                queue.scheduleDispatch();
            }
        }
    }

    @Override
    public final Iterator<Map.Entry<? extends AppKey, ? extends NotificationQueue>> iterator() {
        // The raw cast widens the entry types to the wildcard form that Iterable declares.
        return (Iterator) this.entries.entrySet().iterator();
    }

    /**
     * An existing queue for notification.appKey gets the item appended. Otherwise a new queue
     * starts with this notification and is stored under its appKey.
     */
    public final void postNotification(NotificationItem notification) {
        NotificationQueue queue = (NotificationQueue)this.entries.get(notification.appKey);
        if (queue != null) {
            queue.enqueue(notification);
        } else {
            LinkedHashMap entries = this.entries;
            AppKey appKey = notification.appKey;
            entries.put(appKey, new NotificationQueue(notification, appKey, this.mainHandler, this));
        }

    }

    /**
     * Returns null for a key that has never been posted.
     */
    public final NotificationQueue getNotification(AppKey appKey) {
        return (NotificationQueue)this.entries.get(appKey);
    }

    /**
     * Flattens all queues into a new list. For example, A holding [n1, n2] and B holding [n3] give
     * [n1, n2, n3].
     */
    public final ArrayList<NotificationItem> collectNotifications() {
        Iterable values = (Iterable)this.entries.values();
        ArrayList result = new ArrayList();
        Iterator iterator = values.iterator();
        while(iterator.hasNext()) {
            NotificationQueue queue = (NotificationQueue)iterator.next();
            CollectionsKt.addAll(result, (Iterable) queue.queue);
        }
        return result;
    }
}
