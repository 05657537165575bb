/*
 * Represents an app widget provider as a launcher item. The constructor builds the item keys and
 * label from the AppWidgetProviderInfo and payload, and createDefaultIcon picks a preview or a
 * wrapped icon. launch does nothing, and compareTo orders widgets by minimum area.
 */
package app.di;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import app.ItemInfo;

public final class WidgetItem extends ItemInfo implements Comparable {

    public static final WidgetItemCompanion Companion = new WidgetItemCompanion();
    public final AppWidgetProviderInfo providerInfo;
    public final CharSequence description;

    public WidgetItem(int widgetId, AppWidgetProviderInfo info, ItemInfo.Payload payload) {
        super(
                new AppKey(info.provider.getPackageName(), info.getProfile()),
                new ItemKey(widgetId, 7),
                payload.userManager.getUserLabel(
                        info.loadLabel(payload.context.getPackageManager()),
                        info.getProfile()),
                "#",
                0,
                Dimension.DEFAULT,
                0,
                payload
        );
        this.providerInfo = info;
        // The description is loaded only when BuildFlags.isAtLeastS is set and stays null
        // otherwise.
        this.description = BuildFlags.isAtLeastS ? info.loadDescription(context) : null;
    }

    @Override
    public Drawable createDefaultIcon(Context context) {
        // Uses the item's own context, not the argument
        Drawable icon = providerInfo.loadPreviewImage(this.context, 0);
        if (icon == null) {
            // Fallback when there is no preview image; if the icon is also missing or
            // createBitmapInfo returns null, the method returns null.
            Drawable raw = providerInfo.loadIcon(this.context, 0);
            if (raw != null) {
                BitmapInfo info = this.iconManager.getIconCache().createBitmapInfo(
                        raw, itemType.user, true);
                if (info != null) {
                    icon = new WidgetPreviewDrawable(this.context, info, providerInfo);
                }
            }
        }
        return icon;
    }

    @Override
    public void relayLog(ActionCallback handler, View view, ListItem source, Bundle options) {
        // no-op
    }

    @Override
    public int compareTo(Object other) {
        WidgetItem o = (WidgetItem) other;
        int area1 = providerInfo.minWidth * providerInfo.minHeight;
        int area2 = o.providerInfo.minWidth * o.providerInfo.minHeight;
        // Example: 100x50 (5000) against 80x80 (6400) gives -1400, so smaller minimum areas sort
        // first.
        return area1 - area2;
    }

    public static final class WidgetItemCompanion {
    }
}
