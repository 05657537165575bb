/*
 * List item backed by a shortcut record. The constructor builds the item's app and item keys from
 * the shortcut and, for types other than suggestion and app component, looks up a second subtitle
 * from the app stored for its package. createDefaultIcon picks the icon: a built-in icon for
 * suggestions, an icon stored in the app database for quick search, otherwise a drawable from the
 * icon loader turned into a bitmap. relayLog hands the shortcut to the listener to launch.
 */
package app.di;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import kotlin.jvm.internal.Intrinsics;
import app.ItemInfo;

/**
 * An item that launches a shortcut.
 */
public final class CachedShortcut extends ItemInfo {
    public static final CachedShortcut.Companion Companion = new CachedShortcut.Companion();

    private static final String SUGGESTION  = "suggestion";
    private static final String QUICK_SEARCH = "quickSearch";
    private static final String APP_COMPONENT = "appComponent";

    public final SesameShortcut shortcut;
    public final DeviceInfo listener;
    public final DatabaseSaveManager iconLoader;
    public final String subtitle2;

    public CachedShortcut(SesameShortcut shortcut, int shortestAxis,
                   DeviceInfo listener, ItemInfo.Payload other, DatabaseSaveManager iconLoader) {
        // A shortcut with no package name is keyed under a fixed fallback package for the current
        // user, and its plain label becomes the title.
        super(
                new AppKey(
                        shortcut.packageName == null ? "ninja.sesame.app.edge" : shortcut.packageName,
                        other.userManager.getCurrentUser()),
                new ItemKey(shortestAxis, 3), shortcut.plainLabel, "#",
                0, Dimension.DEFAULT, other);
        this.shortcut = shortcut;
        this.listener = listener;
        this.iconLoader = iconLoader;

        // Suggestion and app-component shortcuts get no second subtitle; other types take the
        // title of the first app stored for the package at the current time, or null when the list
        // is empty.
        if (Intrinsics.areEqual(shortcut.type, SUGGESTION) || Intrinsics.areEqual(shortcut.type,
                APP_COMPONENT)) {
            subtitle2 = null;
        } else {
            List<AppEntity> apps =
                    database.getSaveQueue().getAppsByPackage(shortcut.packageName, userManager.getCurrentTime());
            AppEntity app = apps.isEmpty() ? null : apps.get(0);
            subtitle2 = app == null
                    ? null : app.getTitle();
        }
    }

    @Override
    public Drawable createDefaultIcon(Context context) {
        // Suggestion shortcuts return the built-in suggestion icon with no database or loader
        // lookup.
        if (Intrinsics.areEqual(shortcut.type, SUGGESTION)) {
            return SuggestionIcon.Companion.create(this.context);
        }
        if (Intrinsics.areEqual(shortcut.type, QUICK_SEARCH)) {
            String packageName = shortcut.packageName;
            BitmapInfo explicitIcon = null;
            if (packageName != null) {
                String fullName = shortcut.componentName;
                ComponentName component = fullName == null ? null
                        : ComponentName.unflattenFromString(fullName);
                String activityName = component == null ? null : component.getClassName();
                AppDao dao = database.getSaveQueue();
                long time = userManager.getCurrentTime();
                // Tries the icon stored for the exact activity first, and retries with a null
                // activity when nothing is found and an activity was named; for example, a
                // component with no stored icon falls back to the lookup without an activity.
                byte[] icon = dao.getIcon(packageName, activityName, time);
                if (icon == null && activityName != null) {
                    icon = dao.getIcon(packageName, null, time);
                }
                if (icon != null) {
                    Bitmap bitmap = null;
                    // Bytes that cannot be decoded give either a null bitmap or an
                    // IllegalArgumentException; both leave explicitIcon null, so the loader path
                    // below runs.
                    try {
                        bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length, null);
                    } catch (IllegalArgumentException ignored) {
                    }
                    if (bitmap != null) {
                        explicitIcon = new BitmapInfo(bitmap);
                    }
                }
            }
            if (explicitIcon != null) {
                return explicitIcon;
            }
        }

        // Reached for every type except suggestion, and for quick search when no stored icon
        // decoded; the loader resolves a drawable from the icon URI, label and package, and the
        // icon cache wraps it for the item's user.
        Uri uri = shortcut.iconUri;
        String label = shortcut.plainLabel;
        String packageName = shortcut.packageName;
        Drawable unwrapped = iconLoader.resolveDrawable(uri, label, packageName);
        return iconManager.getIconCache().createBitmapInfo(unwrapped, itemType.user,
                true);
    }

    @Override
    public void relayLog(ActionCallback actionCallback, View v, ListItem anchor,
                          Bundle info) {
        // The callback, view, anchor and bundle are ignored; activation only passes the shortcut
        // to the listener.
        listener.launchShortcut(shortcut);
    }

    @Override
    public boolean isShortcutItem() {
        return true;
    }

    public static final class Companion {
    }
}
