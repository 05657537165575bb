/*
 * Builds ActionItem objects from resource ids and text. A default-argument helper takes a mask,
 * and each set bit in the mask replaces one passed parameter with its default or resolved value.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ResourceManagerInternal;

public final class NotificationFactory {
    public final Context context;

    public NotificationFactory(Context context) {
        this.context = context;
    }

    public static ActionItem buildNotification$default(NotificationFactory notificationFactory, ActionType actionType, int iconRes, int titleRes, CharSequence title, int subtitleRes, CharSequence subtitle, int level, int mask) {
        // Each set bit of mask marks a parameter that takes its default value
        if ((mask & 2) != 0) {
            iconRes = 0;
        }
        Drawable icon;
        // The icon loads only when bit 4 is set and the id is nonzero. With mask 2|4, iconRes
        // first becomes 0, so the icon is null, and without bit 4 it is also null.
        if ((mask & 4) != 0 && iconRes != 0) {
            Context context = notificationFactory.context;
            Object instance = ResourceManagerInternal.get();
            icon = AppCompatResources.getDrawable(context, iconRes);
        } else {
            icon = null;
        }
        if ((mask & 8) != 0) {
            titleRes = 0;
        }
        // With bit 16 set and titleRes 5, getString(5) replaces title. Without bit 16, the passed
        // title is used as it is.
        CharSequence resolvedTitle = (mask & 16) != 0 ? titleRes != 0 ? notificationFactory.context.getString(titleRes) : null
                : title;
        if ((mask & 32) != 0) {
            subtitleRes = 0;
        }
        CharSequence resolvedSubtitle = (mask & 64) != 0 ? subtitleRes != 0 ? notificationFactory.context.getString(subtitleRes) : null
                : subtitle;
        // With bit 128 set, each item takes the next value from the shared counter. Otherwise the
        // id is 0.
        long id = (mask & 128) != 0 ? IdGenerator.subIdCounter.getAndIncrement() : 0L;
        // The level defaults to 2, and the flag is true only when bit 512 is set.
        int resolvedLevel = (mask & 256) != 0 ? 2 : level;
        boolean flag = (mask & 512) != 0;
        notificationFactory.getClass();
        return new ActionItem(id, icon, actionType, resolvedLevel, resolvedTitle, resolvedSubtitle, flag);
    }
}
