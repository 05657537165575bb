package app.di;

import kotlin.jvm.functions.Function1;

import android.view.View;
import kotlin.Unit;

public final class Job extends AbstractItem implements ItemEvent, LayoutItem2 {

    public final ItemWrapper container;
    public final SpecBinding adapter;
    public final Function1<Job, Unit> onDrop;
    public final boolean pinned;
    public final EntityCache target;
    public final Analytics handler;
    public final AppRepository dragState;
    public final dralalio.launcher.notification.NotificationController notificationInfo;
    public final int flags2;

    public Job(ItemWrapper itemWrapper, SpecBinding specBinding, Function1<? super Job, Unit> function1, boolean z, EntityCache entityCache, Analytics analytics, AppRepository appRepository, dralalio.launcher.notification.NotificationController controller) {
        super(32, itemWrapper.layout.viewType);
        this.container = itemWrapper;
        this.adapter = specBinding;
        this.onDrop = (Function1<Job, Unit>) function1;
        this.pinned = z;
        this.target = entityCache;
        this.handler = analytics;
        this.dragState = appRepository;
        this.notificationInfo = controller;
        this.flags2 = itemWrapper.item.isGroupSummary ? 3 : 0;
    }

    @Override
    public final void onBindView(ActionCallback callback, ViewHolder viewHolder, View view) {
        if (this.pinned) {
            this.container.item.handleClick(this.notificationInfo, view);
        } else {
            this.onDrop.invoke(this);
        }
    }

    @Override
    public final ItemSpec getSpec() {
        return this.adapter;
    }

    @Override
    public final boolean isSameItem(AbstractItem abstractItem) {
        if (!(abstractItem instanceof Job)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!super.isSameItem(abstractItem)) {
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
        return this.container.item.dismiss(this.notificationInfo);
    }

    @Override
    public final void onBind(ViewHolder holder) {
        if (!(holder instanceof NotificationPopup)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this.container.item.bindView(this.target, this.handler, this.notificationInfo, this.container.layout, (NotificationPopup) holder, false, this.pinned, false);
    }

    @Override
    public final int compareTo(Object o) {
        return LayoutItem2.DefaultImpls.compareTo(this, (AbstractItem) o);
    }

    @Override
    public final int getPriority() {
        return this.flags2;
    }

    @Override
    public final boolean expandInto(ViewGroup group, ViewHolder holder, View view) {
        if (!BuildFlags.isAtLeastQ) {
            return false;
        }
        if (!NotificationItem.openSettings(this.container.item, this.dragState, view)) {
            return false;
        }
        return true;
    }
}
