/*
 * Keeps pending notification items in order and groups their processing into one delayed handler
 * post. The constructor enqueues the first item, so a new queue already holds one item and has
 * scheduled a dispatch. An item equal to a queued one replaces it in place and inherits its cached
 * layout timestamp. Other items are inserted by sort key, with compareForSort as the fallback.
 * Every enqueue path ends in scheduleDispatch, which posts nothing more while dispatchScheduled is
 * set.
 */
package dralalio.launcher.notification;

import android.os.Handler;

import app.di.AppKey;
import app.di.DispatchRunnable;
import app.di.NotificationItem;
import app.di.NotificationLayout;

import java.util.ArrayList;

/**
 * Holds a sorted queue of pending notifications.
 */
public final class NotificationQueue {
	public static final Companion Companion = new Companion();
	public final NotificationRegistry dispatcher;
	public final AppKey listener;
	public final Handler handler;
	public final ArrayList<NotificationItem> queue;
	public final DispatchRunnable dispatchRunnable;

	/**
	 * Set to true when dispatchRunnable is posted.
	 */
	public boolean dispatchScheduled;
	public NotificationItem currentNotification;
	public boolean pendingUpdate;
	public boolean pendingRemoval;

	public NotificationQueue(NotificationItem notification, AppKey listener,
	                         Handler handler, NotificationRegistry dispatcher) {
		this.listener = listener;
		this.handler = handler;
		this.dispatcher = dispatcher;
		queue = new ArrayList<>(8);
		dispatchRunnable = new DispatchRunnable(1, this);
		enqueue(notification);
	}

	/**
	 * Schedule processing of the items in this queue.
	 */
	public final void scheduleDispatch() {
		// While the flag is set, later enqueues share the post that is already pending instead of
		// adding another 250 ms post.
		if (dispatchScheduled) {
			return;
		}

		dispatchScheduled = true;
		handler.postDelayed(dispatchRunnable, 250L);
	}

	/**
	 * Add a notification to the queue, replacing an equal one or inserting it in sort order.
	 */
	public final void enqueue(NotificationItem notification) {
		if (queue.isEmpty()) {
			queue.add(notification);
			scheduleDispatch();
			return;
		}

		// Matching relies on NotificationItem equality, and a matched item keeps its slot instead
		// of being sorted again.
		int removeIndex = queue.indexOf(notification);
		if (removeIndex != -1) {
			// keep the layout time of the notification being replaced
			NotificationLayout layout = queue.get(removeIndex).layoutCache.get();
			notification.dismissCount = layout != null ? Long.valueOf(layout.timestamp) : null;
			queue.set(removeIndex, notification);
			scheduleDispatch();
			return;
		}

		// Items with a sort key go before items without one. Keys compare lexicographically, and
		// compareForSort breaks ties and orders keyless items. Example: for queued keys a, c and
		// none, a new item with key b compares positive against a and negative against c, so it is
		// inserted at index 1.
		for (int i = 0; i < queue.size(); i++) {
			NotificationItem toCompare = queue.get(i);
			int compareResult;
			String sortKey = notification.notification.getSortKey();
			String toCompareSortKey = toCompare.notification.getSortKey();
			if (sortKey != null) {
				if (toCompareSortKey == null) {
					compareResult = -1;
				} else {
					compareResult = sortKey.compareTo(toCompareSortKey);
					if (compareResult == 0) {
						compareResult = notification.compareForSort(toCompare);
					}
				}
			} else if (toCompareSortKey != null) {
				compareResult = 1;
			} else {
				compareResult = notification.compareForSort(toCompare);
			}

			// A result of zero also inserts here, so a new item goes ahead of any existing item it
			// ties with.
			if (compareResult <= 0) {
				queue.add(i, notification);
				scheduleDispatch();
				return;
			}
		}

		// This is reached only when the new item sorts after every queued item.
		queue.add(notification);
		scheduleDispatch();
	}

	public static final class Companion {
	}
}
