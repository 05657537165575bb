/*
 * List entry that shows one notification from an ItemWrapper in a popup list. The constructor
 * captures everything onBind later passes to the notification's bindView, so binding needs only
 * the view holder. A click either goes to the notification itself when the entry is pinned or
 * hands the entry to onDrop. hasSameContent lets callers decide whether two entries show the same
 * thing, getPriority exposes the foreground-service flag, and ordering goes through LayoutItem2's
 * rank comparator with adapter as the rank.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import android.view.View;
import kotlin.Unit;

public final class Job extends ListItem implements ItemEvent, LayoutItem2 {

    public final ItemWrapper container;
    public final Version adapter;
    public final Function1<Job, Unit> onDrop;
    public final boolean pinned;
    public final CacheStore4 target;
    public final ClockSource2 handler;
    public final UserHandleHelper dragState;
    public final dralalio.launcher.notification.NotificationController notificationInfo;
    public final int flags2;

    public Job(ItemWrapper itemWrapper, Version specBinding, Function1<? super Job, Unit> function1, boolean z, CacheStore4 entityCache, ClockSource2 analytics, UserHandleHelper appRepository, dralalio.launcher.notification.NotificationController controller) {
        super(32, itemWrapper.getLayout().timestamp);
        this.container = itemWrapper;
        this.adapter = specBinding;
        this.onDrop = (Function1<Job, Unit>) function1;
        this.pinned = z;
        this.target = entityCache;
        this.handler = analytics;
        this.dragState = appRepository;
        this.notificationInfo = controller;
        // Foreground-service notifications get priority 3 and all others get 0; getPriority
        // returns this value unchanged.
        this.flags2 = itemWrapper.item.isForegroundService ? 3 : 0;
    }

    @Override
    public final void onClick(ActionCallback callback, ItemViewHolder viewHolder, View view) {
        // A pinned entry acts on the notification with the clicked view; an unpinned one is passed
        // whole to onDrop.
        if (this.pinned) {
            this.container.item.handleClick(this.notificationInfo, view);
        } else {
            this.onDrop.invoke(this);
        }
    }

    @Override
    public final ItemSpec rank() {
        return this.adapter;
    }

    @Override
    public final boolean hasSameContent(ListItem abstractItem) {
        // Passing anything other than a Job throws IllegalArgumentException instead of returning
        // false. A match then needs the base check, the same pinned state, the same notification
        // and the same actions.
        if (!(abstractItem instanceof Job)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!super.hasSameContent(abstractItem)) {
            return false;
        }
        Job job = (Job) abstractItem;
        if (this.pinned != job.pinned) {
            return false;
        }
        if (!this.container.item.isSameNotification(job.container.item)) {
            return false;
        }
        if (!this.container.item.hasSameActions(job.container.item)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean canHandleType(int i) {
        // The type argument is ignored. The answer is whatever dismiss on the notification
        // returns, so every call runs that method.
        return this.container.item.dismiss(this.notificationInfo);
    }

    @Override
    public final void onBind(ItemViewHolder holder) {
        // Any holder other than a NotificationPopup is rejected. The three fixed false arguments
        // are the same for every entry; only pinned varies.
        if (!(holder instanceof NotificationPopup)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this.container.item.bindView(this.target, this.handler, this.notificationInfo, this.container.getLayout(), (NotificationPopup) holder, false, this.pinned, false);
    }

    @Override
    public final int compareTo(ListItem o) {
        return LayoutItem2.Comparators.compareRank(this, o);
    }

    @Override
    public final int getPriority() {
        return this.flags2;
    }

    @Override
    public final boolean expandInto(ItemLauncher group, ItemViewHolder holder, View view) {
        // When the Q-level flag is off, this always returns false without calling openSettings.
        // Otherwise the result is whatever openSettings returns.
        if (!BuildFlags.isAtLeastQ) {
            return false;
        }
        if (!NotificationItem.openSettings(this.container.item, this.dragState, view)) {
            return false;
        }
        return true;
    }
}
