/*
 * Compares the installed launcher activities with the stored app records and returns which keys to
 * upsert and which to remove under three schedules. invokeSuspend first decides whether removable
 * external storage is mounted. It then maps each activity by component and user serial and walks
 * the records. Unmatched records go into one removal set by priority bits and age, while matched
 * ones can be taken out of upsert by shouldKeep.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.UserHandle;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import app.di.UserProfileCache.QuietModeState;

public final class CheckAppsChangedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckAppsParams params;

    public CheckAppsChangedTask(CheckAppsParams params, Continuation<? super CheckAppsChangedTask> completion) {
        super(2, (Continuation) completion);
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh task bound to the same params; the scope value itself is not stored.
        return (Continuation<Unit>) (Continuation) new CheckAppsChangedTask(params, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CheckAppsChangedTask) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(obj);
        CheckAppsParams p = params;
        PackageManager pm = p.context.getPackageManager();
        Context context = p.context;

        // Whether removable external storage is currently mounted.
        boolean externalMounted;
        // Any exception here is reported and counted as unmounted, so records with priority bit 2
        // then raise externalMissing instead of being removed.
        try {
            if (Environment.isExternalStorageRemovable()) {
                externalMounted = ObjectsUtils.equals("mounted", Environment.getExternalStorageState());
            } else {
                // With non-removable primary storage, the first removable app-specific external
                // directory decides the state; if there is none, storage counts as unmounted.
                File removableDir = null;
                File[] externalFilesDirs = context.getExternalFilesDirs(null);
                if (externalFilesDirs != null) {
                    for (File dir : externalFilesDirs) {
                        if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                            removableDir = dir;
                            break;
                        }
                    }
                    if (removableDir != null) {
                        externalMounted = ObjectsUtils.equals(Environment.getExternalStorageState(removableDir), "mounted");
                    } else {
                        externalMounted = false;
                    }
                } else {
                    externalMounted = false;
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
            externalMounted = false;
        }
        DatabaseReinitializer.Companion companion = DatabaseReinitializer.Companion;
        long lastUpdate = companion.getLastUpdatedTime(p.prefs);
        AppSummary[] records = p.recordStore.getAllRecords();
        Collection<LauncherActivityInfo> activities = p.launcherApps.getActivities();
        HashMap<ComponentUserKey, LauncherActivityInfo> activityMap = new HashMap<>(activities.size());
        UserHandleHelper userHelper = p.userHelper;
        QuietModeState quietState = userHelper.getUserFilter();
        // upsert starts as every current activity key; matched records failing shouldKeep are
        // removed from it below.
        HashSet<ComponentUserKey> upsert = new HashSet<>();
        HashSet<ComponentUserKey> removed = new HashSet<>();
        HashSet<ComponentUserKey> removedCommonSlowSchedule = new HashSet<>();
        HashSet<ComponentUserKey> removedShortTimeSchedule = new HashSet<>();
        long now = System.currentTimeMillis();
        // 259200000 ms is three days and 1209600000 ms is fourteen, so these are cutoff
        // timestamps, not durations.
        long threeDays = now - 259200000L;
        long twoWeeks = now - 1209600000L;
        for (LauncherActivityInfo activity : activities) {
            ComponentUserKey key = new ComponentUserKey(activity.getComponentName(), userHelper.getUserSerial(activity.getUser()));
            upsert.add(key);
            activityMap.put(key, activity);
        }
        boolean externalMissing = false;
        for (AppSummary record : records) {
            // tag and description form the component name and createdAt fills the serial slot, so
            // the lookup matches an activity only when ComponentUserKey equality holds for all
            // three.
            ComponentUserKey key = new ComponentUserKey(new ComponentName(record.tag, record.description), record.createdAt);
            LauncherActivityInfo info = activityMap.get(key);
            if (info == null) {
                // Order matters: a bit-2 record with storage mounted falls through to the 256 and
                // 512 tests, while with storage absent it joins no set.
                if ((record.priority & 2) == 2 && !externalMounted) {
                    externalMissing = true;
                } else if ((record.priority & 256) == 256) {
                    // Example: with bit 256, an endTime four days ago is past the cutoff and
                    // queued; one day ago it joins no set this run.
                    if (threeDays > record.endTime) {
                        removedShortTimeSchedule.add(key);
                    }
                } else if ((record.priority & 512) == 512) {
                    if (twoWeeks > record.endTime) {
                        removedCommonSlowSchedule.add(key);
                    }
                } else {
                    removed.add(key);
                }
            } else {
                PackageInfo pInfo = PackageQueries.getPackageInfo(pm, record.tag);
                // Without package info the key stays in upsert.
                if (pInfo != null) {
                    CheckAppsParams.Companion companion2 = CheckAppsParams.Companion;
                    UserHandle user = info.getUser();
                    if (!companion2.shouldKeep(record, pInfo, user, quietState, lastUpdate, false)) {
                        upsert.remove(key);
                    }
                }
            }
        }
        Logs.logger.log("CheckAppsChangedTask: upsert=" + upsert + " disable=" + removed + " hide=" + removedShortTimeSchedule + " remove=" + removedCommonSlowSchedule);
        // The argument order differs from the log: the slow-schedule set is second and the plain
        // removed set third.
        return new CheckAppsParams.Result(upsert, removedCommonSlowSchedule, removed, removedShortTimeSchedule, externalMissing);
    }
}
