/*
 * A four-argument action that ignores its arguments and sorts the host's selected items in place
 * by ItemInfo.order. It shows a toast if the order did not change, and otherwise starts an update.
 */
package app.di;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import android.widget.Toast;

import dralalio.launcher.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import app.ItemInfo;

public final class SortAppsAction extends Lambda implements Function4 {
    public final AppListBase host;

    public SortAppsAction(AppListBase appListBase) {
        super(4);
        this.host = appListBase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AppListBase appListBase = this.host;
        ArrayList arrayList = appListBase.selectedItems;
        // The copy is taken before sortWith mutates selectedItems, so cachedItems keeps the old
        // order to compare against.
        appListBase.cachedItems = new ArrayList(arrayList);
        ArrayList arrayList2 = appListBase.selectedItems;
        CollectionsKt.sortWith(arrayList2, ItemInfo.order);
        // List equality compares elements pairwise, so it is true only if sorting moved nothing.
        // In that case a short toast (duration 0) is shown instead of an update.
        if (Intrinsics.areEqual(arrayList2, appListBase.cachedItems)) {
            Toast.makeText(appListBase.context, R.string.apps_already_sorted, 0).show();
        } else {
            appListBase.launchUpdate();
        }
        return Unit.INSTANCE;
    }
}
