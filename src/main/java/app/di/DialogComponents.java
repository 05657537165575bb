/*
 * Bundles the dialog renderer, dialog host, two trackers, dispatcher, lifecycle, a lazily built
 * ItemsViewModel and an item entry into one immutable holder, so they travel together. Every field
 * is set once in the constructor and never reassigned.
 */
package app.di;

import kotlin.Lazy;

import dralalio.launcher.dialog.DialogHost;
import app.Dispatcher2;

public final class DialogComponents {
    public final DialogRenderer dialogRenderer;
    public final DialogHost dialogHost;
    public final AnalyticsTracker2 analyticsTracker;
    public final Dispatcher2 dispatcher;
    public final AppLifecycle appLifecycle;
    public final Lazy<ItemsViewModel> itemsModel;
    public final SecondaryTracker secondaryTracker;
    public final ItemEntry itemEntry;

    /**
     * The raw Lazy is stored in the typed field without a runtime check, so callers must pass one
     * that yields an ItemsViewModel; it is not forced here.
     */
    public DialogComponents(DialogRenderer dialogRenderer, DialogHost dialogHost, AnalyticsTracker2 analyticsTracker, Dispatcher2 dispatcher, AppLifecycle appLifecycle, Lazy itemsModel, SecondaryTracker secondaryTracker, ItemEntry itemEntry) {
        this.dialogRenderer = dialogRenderer;
        this.dialogHost = dialogHost;
        this.analyticsTracker = analyticsTracker;
        this.dispatcher = dispatcher;
        this.appLifecycle = appLifecycle;
        this.itemsModel = itemsModel;
        this.secondaryTracker = secondaryTracker;
        this.itemEntry = itemEntry;
    }
}
