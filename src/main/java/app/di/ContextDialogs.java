package app.di;

import android.content.Context;

import app.ItemInfo;

/**
 * What the app shortcut rows need to draw and resolve their shortcuts (SpecificAppShortcutsItem's
 * renderer), as ContextDialogsFactory resolves it: the context, the icon shape payload and the
 * activity lookup.
 */
public final class ContextDialogs {
    public final Context context;
    public final ItemInfo.Payload payload;
    public final ActivityInfoResolver activityInfoResolver;

    public ContextDialogs(Context context, ItemInfo.Payload payload, ActivityInfoResolver activityInfoResolver) {
        this.context = context;
        this.payload = payload;
        this.activityInfoResolver = activityInfoResolver;
    }
}
