package app.di;

import dralalio.launcher.dialog.BaseDialog;
import dralalio.launcher.dialog.DialogHost;

/**
 * What the notification summary sheet is built with (ItemSyncSession hands these on to
 * NotificationSummaryDialog, in this order), as DialogServiceDefinition resolves them: the dialog
 * payload, the notification rows' services (the code's DialogManager: the summary's rows take them), the time formatter, the location clock, the
 * icon loader (the summary list's data source, WidgetListAdapter's), the action callback and the haptic settings. The fields carry the names
 * ItemSyncSession reads them by.
 */
public final class CollectorConfig {
    public final BaseDialog.DialogPayload resources;
    public final ChannelSpec clock;
    public final TimeTextFormatter onSelected;
    public final Clock2 iconLoader;
    public final IconLoader scope;
    public final ActionCallback dispatcher;
    public final HapticSettings viewBinder;

    public CollectorConfig(BaseDialog.DialogPayload resources, ChannelSpec clock, TimeTextFormatter onSelected,
            Clock2 iconLoader, IconLoader scope, ActionCallback dispatcher, HapticSettings viewBinder) {
        this.resources = resources;
        this.clock = clock;
        this.onSelected = onSelected;
        this.iconLoader = iconLoader;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.viewBinder = viewBinder;
    }
}
