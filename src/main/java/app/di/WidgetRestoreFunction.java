/*
 * Maps restored widgets from their old item ids to new widget ids and hands updated snapshots to a
 * StateSink. The two id arrays are walked as pairs. For each pair it logs the mapping, looks up
 * provider info for the new id, and finds the first view whose spanX equals the old id. A matched
 * view's snapshot gets a flag and the new widgetId before it goes to the sink.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.appwidget.AppWidgetProviderInfo;

import dralalio.launcher.widget.AppWidgetsRestoredReceiver;

import java.util.List;

public final class WidgetRestoreFunction extends Lambda implements Function1 {
    public final int[] $widgetsItemId;
    public final int[] $widgetsId;
    public final AppWidgetsRestoredReceiver $receiver;
    public final List<LauncherWidgetView> $widgetViews;

    public WidgetRestoreFunction(int[] iArr, int[] iArr2, AppWidgetsRestoredReceiver appWidgetsRestoredReceiver, List<LauncherWidgetView> list) {
        super(1);
        this.$widgetsItemId = iArr;
        this.$widgetsId = iArr2;
        this.$receiver = appWidgetsRestoredReceiver;
        this.$widgetViews = list;
    }

    @Override
    public final Object invoke(Object obj) {
        WidgetStates.StateSink sink = (WidgetStates.StateSink) obj;
        int[] iArr = this.$widgetsItemId;
        // The loop length comes from $widgetsItemId, so $widgetsId must be at least as long or
        // indexing throws ArrayIndexOutOfBoundsException.
        int length = iArr.length;
        for (int i = 0; i < length; i++) {
            int i2 = iArr[i];
            int i3 = this.$widgetsId[i];
            Logs.Companion.log("Widget state restore id " + i2 + " => " + i3);
            // Provider info is looked up with the new id, not the old one.
            AppWidgetProviderInfo appWidgetInfo = ((AnalyticsTracker4) this.$receiver.tracker.getValue()).getWidgetInfo(i3);
            // 4 when the restored widget has a provider, 2 otherwise
            int stateFlag = (appWidgetInfo != null ? appWidgetInfo.provider : null) != null ? 4 : 2;
            LauncherWidgetView launcherWidgetView = null;
            for (LauncherWidgetView view : this.$widgetViews) {
                // The first view whose spanX equals the old id wins, and later matches are
                // ignored.
                if (view.spanX == i2) {
                    launcherWidgetView = view;
                    break;
                }
            }
            // A pair with no matching view sends nothing to the sink.
            if (launcherWidgetView != null) {
                WidgetSnapshot snapshot = launcherWidgetView.toSnapshot();
                // OR keeps flags the snapshot already had; for example, existing flags 1 with a
                // provider found give 5.
                snapshot.flags = stateFlag | snapshot.flags;
                snapshot.widgetId = i3;
                sink.accept(snapshot);
            }
        }
        return Unit.INSTANCE;
    }
}
