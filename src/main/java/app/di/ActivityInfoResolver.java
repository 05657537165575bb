package app.di;

import android.content.IntentSender;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.List;
import java.util.Set;

/**
 * The launcher's view of the system's launchable activities (LauncherApps): the activities of a
 * package for one user, every launchable activity, the activity behind a component key, and the
 * package changes it hears from the system, handed to its listeners.
 */
public interface ActivityInfoResolver {

    /** The launchable activities of the key's package for the key's user; empty when there are none. */
    List<LauncherActivityInfo> getActivityList(AppKey key);

    /** Every launchable activity of every profile. */
    List<LauncherActivityInfo> getActivities();

    /** The activity that the component key names, or null when it no longer resolves. */
    LauncherActivityInfo resolve(PackageKey key);

    /** The same lookup as {@link #resolve}, under the name the icon loader uses. */
    default LauncherActivityInfo lookup(PackageKey key) {
        return resolve(key);
    }

    /** The same lookup as {@link #resolve}, under the name the item renamer uses. */
    default LauncherActivityInfo resolveActivity(PackageKey key) {
        return resolve(key);
    }

    /** The same lookup as {@link #resolve}, under the name the dots preview (ThumbnailLoader) uses. */
    default LauncherActivityInfo getActivityInfo(PackageKey key) {
        return resolve(key);
    }

    /**
     * Starts the app of the key (its launcher activity), or its pinned or dynamic shortcut when a
     * shortcut id is given, from the given bounds with the given options; throws
     * ActivityNotFoundException when the app has no launcher activity.
     */
    void launchShortcut(AppKey key, String shortcutId, Rect sourceBounds, Bundle options);

    /** Reads the profiles' apps again (a managed profile was added or removed). */
    void reload();

    /** Registers a listener for the package changes that the system reports. */
    void addListener(SyncListener listener);

    /** Registers a listener for the changes of the apps' shortcuts that the system reports. */
    void addShortcutChangeListener(ShortcutChangeListener listener);

    /** Whether the launcher may read and pin the apps' shortcuts (it is the default home app). */
    boolean hasShortcutHostPermission();

    /**
     * The shortcuts pinned to the launcher, of every user profile (DatabaseReinitializer matches the stored
     * system shortcuts with them); needs the shortcut host permission.
     */
    List<ShortcutEntity> getSavedEntities();

    /**
     * The shortcuts the package publishes for the user (dynamic, from its manifest, or pinned), each
     * with the user's serial number; empty without the shortcut host permission.
     */
    List<ShortcutEntity> getShortcuts(String packageName, UserHandle user);

    /**
     * The key columns (as the Shortcut table stores them) of the shortcuts that every package of every
     * profile publishes now: the system side of PackageChangeCollector's comparison.
     */
    List<ShortcutKey> getInstalledEntries();

    /** Pins the shortcut of the key's package for the key's user, or unpins it, keeping the others. */
    void setPinned(AppKey key, String shortcutId, boolean pinned);

    /** A shortcut's icon at the given density (0: the display's), or null when it has none. */
    Drawable getShortcutIcon(ShortcutInfo shortcut, int density);

    /**
     * The apps' shortcut config activities (ACTION_CREATE_SHORTCUT) of every profile, as LauncherApps lists them
     * (Android 8 and later; none before).
     */
    List<LauncherActivityInfo> getShortcutConfigActivities();

    /** What starts a shortcut config activity in its own profile (Android 8 and later), for startIntentSenderForResult. */
    IntentSender createIntentSender(LauncherActivityInfo configActivity);

    /** What happened to the packages of one change. */
    enum ChangeType {
        /** Installed or updated: the packages' entries are added or refreshed. */
        UPSERT,
        /** Suspended: the stored entries are kept and marked. */
        SUSPEND,
        /** Unavailable for now (e.g. on removed storage): the stored entries are kept and marked. */
        UNAVAILABLE,
        /** Removed: the stored entries of the packages go. */
        REMOVE
    }

    /** Hears that the shortcuts of packages changed (package name and user each). */
    interface ShortcutChangeListener {
        void onNougatShortcutsChanged(Set<PackageUser> changes);
    }

    /** Hears the package changes of the launcher's apps (package name and user each). */
    interface SyncListener {
        void onChange(Set<PackageUser> changes, ChangeType changeType);
    }
}
