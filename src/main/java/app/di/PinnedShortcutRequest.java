package app.di;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

import java.util.Set;

/**
 * A shortcut that an app or Sesame asks the launcher to pin (LauncherApps.PinItemRequest, or
 * DeviceInfo.createPinnedShortcut), read as a ShortcutEntity from the system's ShortcutInfo, with the
 * serial number of its user; its icon comes through the launcher apps service.
 */
public final class PinnedShortcutRequest implements ShortcutEntity {
    public final ShortcutInfo shortcutInfo;
    public final ActivityInfoResolver activityInfoResolver;
    public final long userSerial;

    public PinnedShortcutRequest(UserHandleHelper userHandleHelper, ActivityInfoResolver activityInfoResolver,
                                 ShortcutInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
        this.activityInfoResolver = activityInfoResolver;
        this.userSerial = userHandleHelper.getUserSerial(shortcutInfo.getUserHandle());
    }

    /** A shortcut of the user with this serial number (the system's pinned shortcuts, ContextSerializer). */
    public PinnedShortcutRequest(long userSerial, ActivityInfoResolver activityInfoResolver, ShortcutInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
        this.activityInfoResolver = activityInfoResolver;
        this.userSerial = userSerial;
    }

    @Override
    public CharSequence getLabel() {
        return shortcutInfo.getShortLabel();
    }

    @Override
    public int getRank() {
        return shortcutInfo.getRank();
    }

    /** The system tells a launcher only when a shortcut last changed, which stands for when it came. */
    @Override
    public long getInstallTime() {
        return shortcutInfo.getLastChangedTimestamp();
    }

    @Override
    public boolean isDynamic() {
        return shortcutInfo.isDynamic();
    }

    @Override
    public boolean isImmutable() {
        return shortcutInfo.isImmutable();
    }

    @Override
    public ComponentName getComponentName() {
        return shortcutInfo.getActivity();
    }

    @Override
    public Drawable getIcon(int density) {
        return activityInfoResolver.getShortcutIcon(shortcutInfo, density);
    }

    /** The text the system shows for the shortcut while it is disabled. */
    @Override
    public CharSequence getDescription() {
        return shortcutInfo.getDisabledMessage();
    }

    @Override
    public CharSequence getLongLabel() {
        return shortcutInfo.getLongLabel();
    }

    @Override
    public Set<String> getCategories() {
        // the system's set is null for a shortcut without categories; the launcher's rows store none as empty
        Set<String> categories = shortcutInfo.getCategories();
        return categories != null ? categories : java.util.Collections.emptySet();
    }

    @Override
    public long getTimestamp() {
        return shortcutInfo.getLastChangedTimestamp();
    }

    @Override
    public String getPackageName() {
        return shortcutInfo.getPackage();
    }

    /** Null for a launcher: the system gives a shortcut's intents only to the app that publishes it. */
    @Override
    public Intent[] getIntents() {
        return shortcutInfo.getIntents();
    }

    @Override
    public String getId() {
        return shortcutInfo.getId();
    }

    @Override
    public boolean isEnabled() {
        return shortcutInfo.isEnabled();
    }

    @Override
    public boolean isPinned() {
        return shortcutInfo.isPinned();
    }

    /** The system keeps a shortcut's icon resource name to itself; the icon comes from {@link #getIcon}. */
    @Override
    public String getIconResourceName() {
        return null;
    }

    @Override
    public long getSerialNumber() {
        return userSerial;
    }
}
