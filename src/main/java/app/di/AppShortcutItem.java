/*
 * Represents one stored app launcher entry as an ItemInfo, built from a LabelTarget row and a
 * Payload. The constructor resolves the row's user serial to a UserHandle, copies the row's
 * columns into final fields, and derives the hidden, system-app and component values from them.
 * Launch and usage-settings intents are built lazily, and the icon is read from the database save
 * queue and decoded when createDefaultIcon is called. Bits in flags and extraFlags control
 * visibility, dragging, icon tinting and sort order, and createSnapshot copies the fields back
 * into an AppListItem row.
 */
package app.di;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import app.ItemInfo;

public final class AppShortcutItem extends ItemInfo {
    public final PackageKey componentInfo;
    public final int flags;
    public final long lastUpdateTime;
    public final long userSerial;
    public final long timeStamp;
    public final long dataSize;
    public final long itemId;
    public final boolean isHidden;
    public final Long firstInstallTime;
    public final Lazy<Intent> launchIntent;
    public final Lazy usageSettingsIntent;
    public final long extraFlags;
    public final boolean isSystemApp;

    /**
     * Delegates so that the AppKey is computed once, before the superclass call, and the same
     * instance is shared by the super constructor and componentInfo.
     */
    public AppShortcutItem(LabelTarget info, ItemInfo.Payload payload) {
        this(info, payload, appKeyOf(info, payload), info.getId());
    }

    /** The app under the row's user (the user serial as the row stores it). */
    private static AppKey appKeyOf(LabelTarget info, ItemInfo.Payload payload) {
        String packageName = info.getPackageName();
        long userId = info.getUserId();
        // UserManager.getUserForSerial returns null for an unknown serial, and that null goes into
        // the AppKey unchecked.
        UserHandle userHandle = payload.userManager.getUserForSerial(userId);
        AppKey appKey = new AppKey(packageName, userHandle);
        return appKey;
    }

    private AppShortcutItem(LabelTarget info, ItemInfo.Payload payload, AppKey appKey, int id) {
        super(
                appKey,
                new ItemKey(id, 0),
                info.getTitle(),
                info.getCategory(),
                info.getMetadata(),
                new TextSection(info.getCategory()),
                info.getOptions(),
                payload
        );

        String activityName = info.getActivityName();
        this.componentInfo = new PackageKey(appKey, activityName);
        this.flags = info.getFlags();
        this.lastUpdateTime = info.getLastUpdate();
        this.userSerial = info.getUserSerial();
        this.timeStamp = info.getTimeStamp();
        this.dataSize = info.getDataSize();
        this.itemId = info.getUserId();
        // The 8 bit of the row flags marks the entry hidden: flags 0x108 gives true and 0x100
        // gives false.
        this.isHidden = (info.getFlags() & 8) != 0;
        this.firstInstallTime = info.getFirstInstallTime();

        // Each intent is built at most once, on its first access, and then cached for the life of
        // this item.
        this.launchIntent = LazyKt.lazy(new LaunchIntentFactory());

        this.usageSettingsIntent = LazyKt.lazy(new UsageSettingsFactory());

        this.extraFlags = info.getExtraFlags();
        // Computed once from the package name at construction and not checked again later.
        this.isSystemApp = PackageUtils.isSystemPackage(this.componentInfo.packageName);
    }

    /**
     * Produces a MAIN/LAUNCHER intent aimed at this item's exact stored component, not at whatever
     * launcher activity the package declares.
     */
    private final class LaunchIntentFactory extends Lambda implements Function0 {
        public LaunchIntentFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            AppShortcutItem item = AppShortcutItem.this;
            // 270532608 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            return new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(item.componentInfo.component).setFlags(270532608);
        }
    }

    /**
     * Returns the usage-settings intent for this package, or null when the build flag is off or no
     * resolved handler passes the scan below, so callers must handle null.
     */
    private final class UsageSettingsFactory extends Lambda implements Function0 {
        public UsageSettingsFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            boolean hasSystemHandler = false;
            Intent result = null;
            if (BuildFlags.hasUsageSettings) {
                Intent intent = (new Intent("android.settings.action.APP_USAGE_SETTINGS")).putExtra("android.intent.extra.PACKAGE_NAME", AppShortcutItem.this.componentInfo.getPackageName()).addFlags(268435456);
                PackageManager packageManager = AppShortcutItem.this.context.getPackageManager();
                Iterable activities = (Iterable) PackageQueries.queryActivities(packageManager, intent);
                // Only offer the intent when a system app handles it
                if (!(activities instanceof Collection) || !((Collection) activities).isEmpty()) {
                    Iterator iterator = activities.iterator();

                    // Stops at the first handler whose application flags have the 1 bit set; a
                    // missing activityInfo or applicationInfo counts as flags 0 and never matches.
                    while (iterator.hasNext()) {
                        ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        int appFlags;
                        if (activityInfo != null) {
                            ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                            if (applicationInfo != null) {
                                appFlags = applicationInfo.flags;
                            } else {
                                appFlags = 0;
                            }
                        } else {
                            appFlags = 0;
                        }

                        if ((appFlags & 1) == 1) {
                            hasSystemHandler = true;
                            break;
                        }
                    }
                }

                // The intent built above is returned as is, so its package extra and flags reach
                // the caller unchanged.
                if (hasSystemHandler) {
                    result = intent;
                }
            }

            return result;
        }
    }

    @Override
    public final Long getFirstInstallTime() {
        return this.firstInstallTime;
    }

    /**
     * Returns true exactly when the 8 bit of flags is clear, which is the opposite of isHidden.
     */
    @Override
    public final boolean isFolder() {
        return !this.isHidden;
    }

    /**
     * Returns null when no bytes are stored, the query throws SQLException, or decoding fails;
     * otherwise it returns a BitmapInfo whose color filter follows the 0x580 flag bits.
     */
    @Override
    public final Drawable createDefaultIcon(Context context) {
        ColorFilter filter = null;
        BitmapInfo icon = null;
        byte[] bytes;
        try {
            // The icon blob is looked up by the item key's subId, the same id that createSnapshot
            // writes back.
            bytes = database.getSaveQueue().getIconById(this.key.subId);
        } catch (SQLException e) {
            // Database errors are logged and then handled like a missing icon instead of being
            // propagated.
            DatabaseLog.logError(e);
            bytes = null;
        }

        if (bytes != null) {
            boolean enabled = false;
            Bitmap bitmap = null;
            try {
                // A malformed blob either decodes to null or throws IllegalArgumentException, and
                // both cases end with a null icon.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
            } catch (IllegalArgumentException e) {
            }

            BitmapInfo decoded;
            if (bitmap == null) {
                decoded = null;
            } else {
                decoded = new BitmapInfo(bitmap);
            }

            if (decoded != null) {
                // enabled stays true only when none of the 0x580 bits are set: flags 0x200 keeps
                // it true, while flags 0x80 or 0x100 make it false.
                if ((this.flags & 0x580) == 0) {
                    enabled = true;
                }

                // The paint changes only when isInverted differs from enabled. Then isInverted
                // takes the value of enabled, a disabled entry gets the shared invertFilter, an
                // enabled one has its filter cleared with null, and invalidateSelf redraws the
                // icon.
                if (decoded.isInverted != enabled) {
                    decoded.isInverted = enabled;
                    Paint paint = decoded.paint;
                    if (!enabled) {
                        filter = (ColorFilter) BitmapInfo.invertFilter.getValue();
                    }

                    paint.setColorFilter(filter);
                    decoded.invalidateSelf();
                }

                icon = decoded;
            }
        }

        return icon;
    }

    @Override
    public final void relayLog(ActionCallback callback, View view, ListItem options, Bundle bundle) {
        callback.onItemClick(this, view, options, bundle);
    }

    /**
     * isRemovable and isLocked both return isDraggable, so all three change together with the
     * 0x300 flag bits.
     */
    @Override
    public final boolean isRemovable() {
        return this.isDraggable();
    }

    @Override
    public final boolean isLocked() {
        return this.isDraggable();
    }

    /**
     * Returns 1 if any 0x6037e4 bit of extraFlags is set, else -1 if any 0x870000 bit is set, else
     * 0. The first test wins: 0x10004 gives 1, 0x10000 gives -1, and 0 gives 0.
     */
    public final int getSortOrder() {
        int order = 0;
        long extraFlags = this.extraFlags;
        if (extraFlags != 0L) {
            if ((0x6037e4L & extraFlags) != 0L) {
                order = 1;
            } else if ((extraFlags & 0x870000L) != 0L) {
                order = -1;
            }
        }

        return order;
    }

    /**
     * Copies the stored columns back into an AppListItem. isHidden, isSystemApp and the intents
     * are left out because they are derived from flags and the package, itemId holds the value the
     * row's getUserId returned, and the twelfth argument is the literal 0.
     */
    public final AppListItem createSnapshot() {
        int id = this.key.subId;
        String typeName = this.itemType.packageName;
        String activityName = this.componentInfo.getActivityName();
        long itemId = this.itemId;
        int flags = this.flags;
        String title = this.title;
        String subtitle = this.subtitle;
        int rank = this.rank;
        int screenId = this.screenId;
        long extraFlags = this.extraFlags;
        long lastUpdateTime = this.lastUpdateTime;
        long userSerial = this.userSerial;
        long timeStamp = this.timeStamp;
        long dataSize = this.dataSize;
        Long firstInstallTime = this.firstInstallTime;
        return new AppListItem(id, typeName, activityName, itemId, flags, rank, lastUpdateTime, userSerial, timeStamp, dataSize, screenId, 0, extraFlags, title, subtitle, firstInstallTime);
    }

    /**
     * Returns false as soon as either 0x300 bit is set, so flags 0x100 or 0x200 both make the item
     * non-draggable.
     */
    @Override
    public final boolean isDraggable() {
        return (this.flags & 0x300) == 0;
    }

    /**
     * Starts the stored activity through the manager, passing itemType and the activity name
     * together with the given bounds and bundle.
     */
    @Override
    public final void initHadron(ShortcutStore manager, Rect bounds, Bundle bundle) {
        String activityName = this.componentInfo.getActivityName();
        manager.startApp(this.itemType, activityName, bounds, bundle);
    }
}
