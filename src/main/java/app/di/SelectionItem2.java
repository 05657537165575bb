/*
 * Wraps a notification as a list item of view type 5, timestamped from its layout params. It sends
 * the list's bind, click, dismiss, long-press and equality hooks to the NotificationItem
 * presenter. Binding passes the stored cache, clock, controller and params to the presenter.
 * Clicks and dismissals both go through the same NotificationController. Ordering uses the shared
 * rank comparator, fed by itemType from rank and the pin-based value from getPriority.
 */
package app.di;

import android.view.View;

import app.ItemInfo;

import dralalio.launcher.notification.NotificationController;

public final class SelectionItem2 extends ListItem implements ItemEvent, LayoutItem2 {
    public final boolean disabled;
    public final boolean dismissible;
    public final int flags3;
    public final UserHandleHelper filter;
    public final CacheStore4 cacheStore;
    public final NotificationController notification;
    public final Version itemType;
    public final ClockSource2 category;
    public final NotificationItem presenter;
    public final ItemInfo clickAction;
    public final NotificationLayout params;

    public SelectionItem2(NotificationItem presenter, ItemInfo clickAction, NotificationLayout params, Version itemType, boolean disabled, boolean dismissible, NotificationController notification, UserHandleHelper filter, ClockSource2 category, CacheStore4 cacheStore) {
        super(5, params.timestamp);
        this.presenter = presenter;
        this.clickAction = clickAction;
        this.params = params;
        this.itemType = itemType;
        this.disabled = disabled;
        this.dismissible = dismissible;
        this.notification = notification;
        this.filter = filter;
        this.category = category;
        this.cacheStore = cacheStore;
        // Pinned notifications get priority 3 and all others 0, and getPriority returns exactly
        // this value.
        this.flags3 = presenter.isPinned ? 3 : 0;
    }

    @Override
    public void onClick(ActionCallback callback, ItemViewHolder holder, View view) {
        // A disabled item ignores clicks entirely. Otherwise the click action runs only when the
        // presenter reports that it handled the click itself.
        if (!disabled) {
            NotificationController notification = this.notification;
            if (this.presenter.handleClick(notification, view)) {
                callback.onActionComplete(this.clickAction, this, 0);
            }
        }
    }

    @Override
    public int getPriority() {
        return this.flags3;
    }

    @Override
    public ItemSpec rank() {
        return itemType;
    }

    @Override
    public boolean hasSameContent(ListItem other) {
        // Comparing against any other item kind throws instead of returning false, so callers must
        // only diff items of this class against each other.
        if (!(other instanceof SelectionItem2)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!super.hasSameContent(other)) {
            return false;
        }
        SelectionItem2 rankItem = (SelectionItem2) other;
        NotificationItem notification = this.presenter;
        NotificationItem notification2 = rankItem.presenter;
        // Content matches only when the base fields, the notification identity and its actions all
        // match, checked in that order.
        if (!notification.isSameNotification(notification2)) {
            return false;
        }
        return notification.hasSameActions(notification2);
    }

    @Override
    public boolean canHandleType(int eventType) {
        NotificationController notification = this.notification;
        // eventType is never read, so the result for every event type is whatever the presenter's
        // dismiss returns.
        return this.presenter.dismiss(notification);
    }

    @Override
    public boolean expandInto(ItemLauncher factory, ItemViewHolder holder, View view) {
        // Long-press settings are offered only when the Q-or-later build flag is set. On older
        // builds the event is reported as unhandled.
        if (!BuildFlags.isAtLeastQ) {
            return false;
        }
        if (NotificationItem.openSettings(this.presenter, this.filter, view)) {
            return true;
        }
        return false;
    }

    @Override
    public int compareTo(ListItem other) {
        return LayoutItem2.Comparators.compareRank(this, other);
    }

    @Override
    public void onBind(ItemViewHolder holder) {
        // The holder is cast to NotificationPopup, so binding this item to any other holder type
        // throws ClassCastException.
        this.presenter.bindView(this.cacheStore, this.category, this.notification, this.params, (NotificationPopup) holder, this.dismissible, true, true);
    }
}
