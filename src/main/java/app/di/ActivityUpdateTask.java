/*
 * For each target package and user, reconciles the activities the system launcher reports with the
 * app rows stored in the database, and records the resulting changes on the model editor passed to
 * handle. Per package, a map keyed by activity class name pairs each reported activity with its
 * stored row. Pairs are refreshed when the update checker allows it, and matching shortcut records
 * are saved again. Stored-only rows are removed, and reported-only activities become new items.
 * Targets whose package info lookup returns null are skipped entirely, and the entity factory is
 * built at most once per call, only when some entity has to be created.
 */
package app.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Task that reloads and updates the activities of the given packages.
 */
public final class ActivityUpdateTask extends PurchaseFlow
{
    /**
     * Package/user pairs to reconcile; each is visited once per handle call, in the set's
     * iteration order.
     */
    public final Set<PackageUser> targets;
    public final ActivityInfoResolver launcherApps;
    public final UserHandleHelper userManager;
    public final AppSetup handler;
    public final ClockProvider pinnedStore;
    public final PackageManager packageManager;
    public final SharedPreferences preferences;

    public
    ActivityUpdateTask(Set<PackageUser> targets,
                       ActivityInfoResolver launcherApps, CoroutineScope scope,
                       LauncherModel.ItemTransaction items, Database database,
                       UserHandleHelper userManager, AppSetup handler,
                       ClockProvider pinnedStore, PackageManager packageManager,
                       SharedPreferences prefs)
    {
        // handle later reads this.database and this.scope from the base class that these arguments
        // initialise.
        super(scope, items, database, 4);
        this.targets = targets;
        this.launcherApps = launcherApps;
        this.userManager = userManager;
        this.handler = handler;
        this.pinnedStore = pinnedStore;
        this.packageManager = packageManager;
        this.preferences = prefs;
    }

    @Override
    public final Object
    handle(final ModelApi.Editor request)
    {
        // This DAO supplies the stored rows for each package and user serial.
        final AppDao save = this.database.getSaveQueue();
        final UserHandleHelper userManager = this.userManager;
        // The quiet-mode filter is read once and passed to every shouldUpdate check below.
        final UserProfileCache.QuietModeState quietMode = (UserProfileCache.QuietModeState) userManager.getUserFilter();
        // The last manual update time comes from preferences once per call and is shared by all
        // shouldUpdate checks.
        final long lastManualUpdate = DatabaseReinitializer.Companion.getLastUpdatedTime(this.preferences);
        // In NONE mode the lazy value is not locked, so it must only be read from this thread. The
        // factory is built on the first getValue, and packages with nothing to create or refresh
        // never build it.
        final Lazy factory = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FactoryInitializer(this));
        /**
         * Map of activity class names from what we get from the system vs. what we have in our database.
         */
        LinkedHashMap map = new LinkedHashMap();

        for (final PackageUser packageUser : this.targets) {
            final String packageName = packageUser.packageName;
            final PackageInfo packageInfo = PackageQueries.getPackageInfo(this.packageManager, packageName);
            // The same userId serves both as the serial that resolves the UserHandle and as the
            // key for the stored-row query.
            final UserHandle userHandle = userManager.getUserForSerial(packageUser.userId);
            final AppKey key = new AppKey(packageName, userHandle);
            if (packageInfo != null) {
                // The map is reused across targets, so it is cleared first; otherwise entries from
                // the previous package would be reconciled again.
                map.clear();
                final List registeredApps = save.getAppsByPackage(packageName, packageUser.userId);

                // Example: the system reports A and B while the database holds B and C. The map
                // then ends as A(info, null), B(info, row), C(null, row), in that insertion order.
                for (final LauncherActivityInfo activityInfo : this.launcherApps.getActivityList(key)) {
                    final String className = activityInfo.getComponentName().getClassName();
                    map.put(className, new ActivityEntry(activityInfo, null));
                }

                // If two stored rows share a class name, both land on the same entry and only the
                // later row is kept as its item.
                for (final AppEntity registeredApp : (List<AppEntity>) registeredApps) {
                    final ActivityEntry entry = (ActivityEntry)map.get(registeredApp.className);
                    if (entry != null) {
                        entry.item = registeredApp;
                    } else {
                        map.put(registeredApp.className, new ActivityEntry(null, registeredApp));
                    }
                }

                final Iterator entryIterator = map.values().iterator();

                LauncherActivityInfo activityInfo;
                AppEntity registeredActivity;
                // Each entry falls into exactly one branch: both sides present (possible refresh),
                // stored only (removal) or reported only (insertion).
                while (entryIterator.hasNext()) {
                    final ActivityEntry entry = (ActivityEntry)entryIterator.next();
                    registeredActivity = entry.item;
                    activityInfo = entry.activityInfo;
                    AppEntity updatedEntity;
                    if (registeredActivity != null && activityInfo != null) {
                        ActivityUpdateChecker.Companion companion = ActivityUpdateChecker.Companion;
                        final UserHandle keyHandle = key.user;
                        companion.getClass();
                        // When shouldUpdate returns false, only a debug line is logged; nothing
                        // for this activity reaches the request.
                        if (!ActivityUpdateChecker.Companion.shouldUpdate(registeredActivity, packageInfo, keyHandle, quietMode, lastManualUpdate, true)) {
                            Timber.Forest logger = Timber.Forest;
                            StringBuilder sb = new StringBuilder();
                            sb.append("Skipping update of an activity of ");
                            sb.append((String)key.packageName);
                            sb.append('.');
                            logger.d(sb.toString());
                        } else {
                            // An existing row is refreshed from the current activity and package
                            // info; false here contrasts with the true passed for brand-new
                            // entities.
                            updatedEntity = ((AppEntityFactory)factory.getValue()).refreshEntity(activityInfo, packageInfo, registeredActivity, false);
                            StringBuilder logMessage = new StringBuilder();
                            logMessage.append("update ");
                            logMessage.append(updatedEntity.describe());
                            logMessage.append(": flags=");
                            logMessage.append(registeredActivity.flags);
                            logMessage.append("->");
                            logMessage.append(updatedEntity.flags);
                            Timber.d(logMessage.toString());

                            // The loop keeps the model shortcuts whose itemType equals this
                            // package/user key; areEqual also tolerates a null itemType.
                            final Iterable sourceList = this.scope.getModel().getShortcuts();
                            final ArrayList matching = new ArrayList();

                            for (final Object o : sourceList) {
                                if (Intrinsics.areEqual(((LocationSource)o).itemType, key)) {
                                    matching.add(o);
                                }
                            }

                            final ArrayList pins = matching;
                            // The shortcut creator and DAO are only obtained when at least one
                            // matching pin exists.
                            if (!matching.isEmpty()) {
                                final ShortcutCreator shortcuts = this.pinnedStore.build();
                                final ShortcutDao shortcutDao = this.database.getSaveStore();

                                LocationSource pin;
                                for (final Object item : (Iterable)pins) {
                                    pin = (LocationSource)item;
                                    // Shortcut rows are looked up by package name only, so every
                                    // pin in this package refreshes the same record: its stored
                                    // icon is applied again and the row is saved through the
                                    // request.
                                    ShortcutRecord shortcut = shortcutDao.findByPackage(pin.itemType.packageName);
                                    if (shortcut != null) {
                                        ShortcutCreator.applyIconBytes(shortcuts, shortcut);
                                        request.addShortcut(shortcut);
                                    }
                                }
                            }

                            // The refreshed app item is queued after any shortcut records for the
                            // same package.
                            request.addItem(updatedEntity);
                        }
                    } else {
                        // Here the activity is stored but the system no longer reports it.
                        if (registeredActivity != null) {
                            // The stored row's App item (key type 0) is removed.
                            ItemKey itemKey = new ItemKey(registeredActivity.id, 0);
                            request.removeItem(itemKey);
                        } else if (activityInfo != null) {
                            // A reported activity with no stored row gets a new entity, built with
                            // no existing row and the true flag.
                            updatedEntity = ((AppEntityFactory)factory.getValue()).refreshEntity(activityInfo, packageInfo, null, true);
                            request.addItem(updatedEntity);
                        } else {
                            // Every entry is created with at least one side set, so both being
                            // null breaks the map's invariant and fails loudly.
                            throw new SwitchCaseException(entry);
                        }
                    }
                }
            }
        }

        // The changes live in the request; the return value only signals completion.
        return Unit.INSTANCE;
    }

    /**
     * Pairs one reported activity with its stored row. item is mutable because the second pass
     * fills it in after the system pass created the entry.
     */
    public static final class ActivityEntry
    {
        public AppEntity item;

        public final LauncherActivityInfo activityInfo;

        public ActivityEntry(LauncherActivityInfo activityInfo,
                             AppEntity AppEntity)
        {
            this.item = AppEntity;
            this.activityInfo = activityInfo;
        }
    }

}
