/*
 * Wraps LauncherApps and UserManager, both fetched once in the constructor, as the launcher's view
 * of apps and shortcuts across all user profiles. Queries walk UserManager.getUserProfiles and
 * turn each UserHandle into its serial number before building entities or keys, so every result
 * carries a storable profile id. Change events flow one way: the first listener of either kind
 * registers a single PackageCallback, whose methods turn system package and shortcut events into
 * PackageUser sets handed to the SyncListeners or the ShortcutChangeListeners. Shortcut reads
 * answer empty results while the launcher lacks the shortcut host permission.
 */
package app.di;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's {@link ActivityInfoResolver} (ContextBindingFactory builds it) over the system's
 * LauncherApps: the launchable activities of a package or of every profile, the activity behind a
 * component key, the package and shortcut changes of every profile handed to the listeners, each
 * package keyed by its profile's serial number, and the pinning of the apps' shortcuts.
 */
public final class ContextSerializer implements ActivityInfoResolver {
    public final Context context;
    public final Serializer serializer;

    private final LauncherApps launcherApps;
    private final UserManager userManager;
    /**
     * Copy-on-write lists let dispatch iterate without a lock while listeners are added from other
     * threads; a listener added during a dispatch sees only later events.
     */
    private final List<SyncListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ShortcutChangeListener> shortcutListeners = new CopyOnWriteArrayList<>();
    /**
     * Null until the first listener of either kind arrives; since registerCallback is reached only
     * from the synchronized add methods and never resets the field, only one callback is ever
     * registered with LauncherApps.
     */
    private LauncherApps.Callback callback;

    public ContextSerializer(Context context, Serializer serializer) {
        this.context = context;
        this.serializer = serializer;
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    @Override
    public List<LauncherActivityInfo> getActivityList(AppKey key) {
        // The AppKey's package name and UserHandle pick one package's launchable activities in
        // that one profile.
        return launcherApps.getActivityList(key.packageName, key.user);
    }

    @Override
    public List<LauncherActivityInfo> getActivities() {
        ArrayList<LauncherActivityInfo> activities = new ArrayList<>();
        for (UserHandle user : userManager.getUserProfiles()) {
            // A null package name asks for the launchable activities of every package in that
            // profile.
            activities.addAll(launcherApps.getActivityList(null, user));
        }
        return activities;
    }

    @Override
    public LauncherActivityInfo resolve(PackageKey key) {
        // The explicit component together with MAIN and LAUNCHER means only a launchable activity
        // of exactly that component resolves, in the key's profile.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(key.component);
        return launcherApps.resolveActivity(intent, key.user);
    }

    @Override
    public List<LauncherActivityInfo> getShortcutConfigActivities() {
        ArrayList<LauncherActivityInfo> activities = new ArrayList<>();
        // getShortcutConfigActivityList exists from API 26 on, so older devices get an empty list
        // and offer no config activities.
        if (Build.VERSION.SDK_INT < 26) {
            return activities;
        }
        for (UserHandle user : userManager.getUserProfiles()) {
            activities.addAll(launcherApps.getShortcutConfigActivityList(null, user));
        }
        return activities;
    }

    @Override
    public IntentSender createIntentSender(LauncherActivityInfo configActivity) {
        // LauncherApps builds the IntentSender, which can start the config activity in its own
        // profile rather than only the launcher's.
        return launcherApps.getShortcutConfigActivityIntent(configActivity);
    }

    @Override
    public void launchShortcut(AppKey key, String shortcutId, Rect sourceBounds, Bundle options) {
        // A shortcut id starts that shortcut of the package; without one the package's app itself
        // is started.
        if (shortcutId != null) {
            launcherApps.startShortcut(key.packageName, shortcutId, sourceBounds, options, key.user);
            return;
        }
        List<LauncherActivityInfo> activities = launcherApps.getActivityList(key.packageName, key.user);
        if (activities.isEmpty()) {
            throw new ActivityNotFoundException("No launcher activity in " + key);
        }
        // The first activity LauncherApps lists is used; for a package with two launcher
        // activities the second is never started this way.
        launcherApps.startMainActivity(activities.get(0).getComponentName(), key.user, sourceBounds, options);
    }

    /**
     * Checks every launchable activity of every profile against the stored App rows (CheckAppsChangedTask) and
     * hands the listeners what changed, so the apps of a profile just added or removed, or of a package changed
     * while the launcher was not running, are read again.
     */
    @Override
    public void reload() {
        CheckAppsParams.check(context, this, this::dispatch);
    }

    /** The first listener registers the one LauncherApps callback that feeds them all. */
    @Override
    public synchronized void addListener(SyncListener listener) {
        listeners.add(listener);
        registerCallback();
    }

    @Override
    public synchronized void addShortcutChangeListener(ShortcutChangeListener listener) {
        shortcutListeners.add(listener);
        registerCallback();
    }

    private void registerCallback() {
        if (callback == null) {
            callback = new PackageCallback();
            launcherApps.registerCallback(callback);
        }
    }

    @Override
    public boolean hasShortcutHostPermission() {
        return launcherApps.hasShortcutHostPermission();
    }

    @Override
    public Drawable getShortcutIcon(ShortcutInfo shortcut, int density) {
        return launcherApps.getShortcutIconDrawable(shortcut, density);
    }

    @Override
    public List<ShortcutEntity> getSavedEntities() {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        List<ShortcutEntity> pinned = new ArrayList<>();
        // LauncherApps.getShortcuts throws a SecurityException for a launcher that is not the
        // shortcut host, so without the permission an empty list is answered instead.
        if (!launcherApps.hasShortcutHostPermission()) {
            return pinned;
        }
        for (UserHandle user : userManager.getUserProfiles()) {
            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(query, user);
            // A profile that answers null is skipped rather than ending the whole scan.
            if (shortcuts == null) {
                continue;
            }
            // The serial number, unlike the UserHandle, is a long that can be stored; every entity
            // of this profile carries it.
            long serial = userManager.getSerialNumberForUser(user);
            for (ShortcutInfo shortcut : shortcuts) {
                pinned.add(new PinnedShortcutRequest(serial, this, shortcut));
            }
        }
        return pinned;
    }

    @Override
    public List<ShortcutEntity> getShortcuts(String packageName, UserHandle user) {
        List<ShortcutEntity> result = new ArrayList<>();
        if (!launcherApps.hasShortcutHostPermission()) {
            return result;
        }
        // Unlike getSavedEntities, this query also matches the package's dynamic and manifest
        // shortcuts, not only pinned ones.
        List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(query(packageName), user);
        if (shortcuts == null) {
            return result;
        }
        long serial = userManager.getSerialNumberForUser(user);
        for (ShortcutInfo shortcut : shortcuts) {
            result.add(new PinnedShortcutRequest(serial, this, shortcut));
        }
        return result;
    }

    @Override
    public List<ShortcutKey> getInstalledEntries() {
        List<ShortcutKey> keys = new ArrayList<>();
        if (!launcherApps.hasShortcutHostPermission()) {
            return keys;
        }
        // This scan covers dynamic, manifest and pinned shortcuts of every package in every
        // profile, each reduced to a ShortcutKey.
        for (UserHandle user : userManager.getUserProfiles()) {
            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(query(null), user);
            if (shortcuts == null) {
                continue;
            }
            long serial = userManager.getSerialNumberForUser(user);
            for (ShortcutInfo shortcut : shortcuts) {
                keys.add(new ShortcutKey(shortcut.getId(), shortcut.getLastChangedTimestamp(), shortcut.getPackage(),
                        serial, tableFlags(shortcut)));
            }
        }
        return keys;
    }

    /** The shortcuts of one package (or of all, when null) that the launcher keeps: dynamic, manifest and pinned. */
    private static LauncherApps.ShortcutQuery query(String packageName) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        if (packageName != null) {
            query.setPackage(packageName);
        }
        return query;
    }

    /** The flags the Shortcut table keeps for a system shortcut (ShortcutCreator.createFromItem): dynamic 2, pinned 4, disabled 8. */
    static int tableFlags(ShortcutInfo shortcut) {
        // Example: a dynamic, unpinned, enabled shortcut gives 2; a pinned, disabled one gives 4 |
        // 8 = 12; a dynamic, pinned, enabled one gives 6.
        return (shortcut.isDynamic() ? 2 : 0) | (shortcut.isPinned() ? 4 : 0) | (shortcut.isEnabled() ? 0 : 8);
    }

    /** The system keeps one list of pinned shortcuts per package: the new list is the old one with or without the id. */
    @Override
    public void setPinned(AppKey key, String shortcutId, boolean pinned) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setPackage(key.packageName)
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(query, key.user);
        // A LinkedHashSet keeps the system's order and drops repeats, so pinning an id already
        // pinned, or unpinning one that isn't, leaves the list as it was.
        Set<String> ids = new LinkedHashSet<>();
        // A null answer counts as no pinned shortcuts, so the new list holds at most the given id.
        if (shortcuts != null) {
            for (ShortcutInfo shortcut : shortcuts) {
                ids.add(shortcut.getId());
            }
        }
        if (pinned) {
            ids.add(shortcutId);
        } else {
            ids.remove(shortcutId);
        }
        // pinShortcuts replaces the launcher's whole pinned list for the package, which is why the
        // current ids are read first: with a and b pinned, pinning c sends [a, b, c], and
        // unpinning a then sends [b, c].
        launcherApps.pinShortcuts(key.packageName, new ArrayList<>(ids), key.user);
    }

    private void dispatch(String[] packageNames, UserHandle user, ChangeType changeType) {
        // Every name in one event shares a profile, so the serial is looked up once and each
        // PackageUser pairs a name with it, in the array's order.
        long serial = userManager.getSerialNumberForUser(user);
        Set<PackageUser> changes = new LinkedHashSet<>();
        for (String packageName : packageNames) {
            changes.add(new PackageUser(packageName, serial));
        }
        dispatch(changes, changeType);
    }

    private void dispatch(Set<PackageUser> changes, ChangeType changeType) {
        // Every SyncListener receives the same set instance for one event.
        for (SyncListener listener : listeners) {
            listener.onChange(changes, changeType);
        }
    }

    /**
     * Maps system package events onto the listeners' change types: added, changed, available and
     * unsuspended become UPSERT, removed becomes REMOVE, unavailable UNAVAILABLE and suspended
     * SUSPEND.
     */
    private final class PackageCallback extends LauncherApps.Callback {
        @Override
        public void onPackageRemoved(String packageName, UserHandle user) {
            dispatch(new String[] {packageName}, user, ChangeType.REMOVE);
        }

        @Override
        public void onPackageAdded(String packageName, UserHandle user) {
            dispatch(new String[] {packageName}, user, ChangeType.UPSERT);
        }

        @Override
        public void onPackageChanged(String packageName, UserHandle user) {
            dispatch(new String[] {packageName}, user, ChangeType.UPSERT);
        }

        @Override
        public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
            dispatch(packageNames, user, ChangeType.UPSERT);
        }

        @Override
        public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
            dispatch(packageNames, user, ChangeType.UNAVAILABLE);
        }

        @Override
        public void onPackagesSuspended(String[] packageNames, UserHandle user) {
            dispatch(packageNames, user, ChangeType.SUSPEND);
        }

        @Override
        public void onPackagesUnsuspended(String[] packageNames, UserHandle user) {
            dispatch(packageNames, user, ChangeType.UPSERT);
        }

        @Override
        public void onShortcutsChanged(String packageName, List<ShortcutInfo> shortcuts, UserHandle user) {
            // Only the package and its profile serial reach the shortcut listeners; the
            // ShortcutInfo list the system passes is dropped here, and the SyncListeners are not
            // told.
            Set<PackageUser> changes = new LinkedHashSet<>();
            changes.add(new PackageUser(packageName, userManager.getSerialNumberForUser(user)));
            for (ShortcutChangeListener listener : shortcutListeners) {
                listener.onNougatShortcutsChanged(changes);
            }
        }
    }
}
