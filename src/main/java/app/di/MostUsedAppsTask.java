/*
 * Scores app shortcuts and location sources by their launch records from the last 30 days and
 * picks which to show as most used. handle wraps each record and source in an AppEntry and adds
 * decay-curve weights from the database's activity records to them. It then sets the shared
 * threshold from the summed weight, updates buckets, filters with shouldShow, and removes items
 * already in the renderer's store or events. saveResult stores the returned level and hands the
 * app list to the renderer's metadata.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import app.ItemInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import timber.log.Timber;

/**
 * Finds out which apps are the most used ones over the last 30 days.
 * The result holds an overall usage level and the most used apps.
 */
public final class MostUsedAppsTask extends PurchaseFlow {
    public static final MostUsedAppsCompanion Companion = new MostUsedAppsCompanion();
    public final SharedPreferences prefs;
    public final Navigator statsSource;
    /**
     * Read once in the constructor and defaulting to true; when false, shouldShow rejects every
     * entry, so the result list is empty.
     */
    public final boolean showMostUsedApps;
    public final DecayModel decayCurve;
    /**
     * Set by handle to the current time minus 30 days; each launch weight is looked up by its time
     * since this point.
     */
    public long windowStartMillis;

    /**
     * Sum of every weight added in handle; both threshold and the returned level are derived from
     * it.
     */
    public float totalWeight;
    /**
     * 3.5% of totalWeight, set in handle before entries are filtered; shouldShow reads it, so it
     * is only meaningful after handle has computed it.
     */
    public float threshold;

    public MostUsedAppsTask(CoroutineScope scope, LauncherModel.ItemTransaction statsQuery, Database database,
                            SharedPreferences prefs, Navigator statsSource) {
        super(scope, statsQuery, database, 20);
        this.prefs = prefs;
        this.statsSource = statsSource;

        showMostUsedApps = prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true);
        DecayModel.Companion.getClass();
        decayCurve = new DecayModel(new DecayConfig());
    }

    @Override
    public final void onResult(Object result) {
        Result res = (Result) result;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", res.level);
        editor.apply();
        statsSource.suggestions().setItems(res.apps, false);
    }

    @Override
    public final Object handle(ModelApi.Editor callback) {
        Timber.d("doInBackground");
        LauncherModel.ItemTransaction query = this.scope;
        AppShortcutItem[] records = query.getRecords();
        // Indexed like records, so a kind-0 spec's appId addresses its entry directly; null
        // records leave null slots that are skipped later.
        AppEntry<AppShortcutItem>[] iconItemEntries = new AppEntry[records.length];
        int index = 0;
        for (AppShortcutItem record : records) {
            iconItemEntries[index++] = record != null ? new AppEntry<>(record) : null;
        }

        Iterable<LocationSource> sources = query.getSources();
        ArrayList<AppEntry<LocationSource>> sourceEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sources, 10));
        for (LocationSource source : sources) {
            sourceEntries.add(new AppEntry<>(source));
        }

        long currentTimeMillis = System.currentTimeMillis();
        windowStartMillis = currentTimeMillis - 30L * 24 * 3600 * 1000;

        for (ActivityRecord record : this.database.getSaveMetadata().getInRange(windowStartMillis, currentTimeMillis)) {
            AppEntry<?> entry = null;
            ItemKey spec = record.item;
            switch (spec.kind) {
                case 0:
                    // An appId past the end of the records array matches nothing, and the record
                    // is dropped.
                    if (spec.subId < iconItemEntries.length) {
                        entry = iconItemEntries[spec.subId];
                    }
                    break;
                case 2:
                    // Linear search for the first source whose spec.appId matches; records of
                    // kinds other than 0 and 2 are ignored.
                    Iterator<?> sourceIter = sourceEntries.iterator();
                    entry = null;
                    while (sourceIter.hasNext()) {
                        Object sourceEntryObj = sourceIter.next();
                        AppEntry<LocationSource> sourceEntry = (AppEntry<LocationSource>) sourceEntryObj;
                        LocationSource source = sourceEntry.app;
                        if (source.key.subId != spec.subId) {
                            continue;
                        }
                        entry = sourceEntry;
                        break;
                    }
                    break;
                default:
                    break;
            }
            if (entry != null) {
                long nextUpdateMillis = entry.nextUpdateMillis;
                long recordTime = record.date;
                // A record earlier than nextUpdateMillis is ignored, so launches within ten
                // minutes of the last counted one for the same entry add no weight or hit.
                if (recordTime >= nextUpdateMillis) {
                    // Weight of this launch, looked up on the decay curve by its age within the last 30 days
                    double elapsed = recordTime - windowStartMillis;
                    double[] curve = decayCurve.samples;
                    // The age fraction scales to a curve index: a launch 15 days after
                    // windowStartMillis gives 0.5 * curve.length, truncated.
                    int slot = (int) (elapsed / (30L * 24 * 3600 * 1000) * curve.length);
                    double value = slot < 0 ? curve[0] : slot >= 32 ? curve[32] : curve[slot];
                    float score = entry.score;
                    float v = (float) value;
                    entry.score = score + v;
                    this.totalWeight += v;
                    entry.hits++;
                    entry.nextUpdateMillis = recordTime + 10 * 60 * 1000;
                }
            }
        }
        ArrayList<AppEntry<? extends ItemInfo>> hotApps = new ArrayList<>();
        // Example: a total weight of 200 gives a threshold of 7, so an entry needs a score of at
        // least 7.
        this.threshold = totalWeight * 0.035f;

        for (int i = 0; i < iconItemEntries.length; i++) {
            AppEntry<AppShortcutItem> entry = iconItemEntries[i];
            if (entry != null) {
                // updateBucket invokes this function only when the recomputed bucket differs from
                // the app's screenId.
                Function1<? super AppShortcutItem, Unit> callback2 = new EntryBucketFunction(entry, callback);
                entry.updateBucket(callback2);
                if (shouldShow(entry)) {
                    hotApps.add(entry);
                }
            }
        }
        for (AppEntry<LocationSource> sourceEntry : sourceEntries) {
            LocationSource source = sourceEntry.app;
            float ctr = sourceEntry.score;
            int newBucket;
            // Uses the same bucket rule as AppEntry.updateBucket: a score of 2.5 gives 320, and
            // anything above about 511.98 hits the 65534 cap. A changed bucket is published as a
            // UsageRecord instead of through a function.
            if (ctr < 1.0f) {
                newBucket = 0;
            } else {
                Companion.getClass();
                newBucket = (int) (ctr * 128.0f);
                if (newBucket > 65534) {
                    newBucket = 65534;
                }
            }
            sourceEntry.bucket = newBucket;
            if (sourceEntry.app.screenId != newBucket) {
                ShortcutUpdateRecord usage = source.createUsage();
                usage.rating = sourceEntry.bucket;
                callback.publish(usage);
            }
            if (shouldShow(sourceEntry)) {
                hotApps.add(sourceEntry);
            }
        }
        CollectionsKt.sortWith(hotApps, new OrderComparator());

        ArrayList<ItemInfo> resolved = new ArrayList<>();
        for (AppEntry<? extends ItemInfo> entry : hotApps) {
            ItemInfo iconItem = callback.getExistingItem(entry.app);
            resolved.add(iconItem);
        }

        Navigator renderer = statsSource;
        Collection<?> storeItems = CollectionsKt.toList(renderer.favorites().items);
        // removeAll drops every resolved item that equals one already in the store or events
        // lists.
        resolved.removeAll(storeItems);
        Collection<?> eventItems = CollectionsKt.toList(renderer.removedSuggestions().items);
        resolved.removeAll(eventItems);

        MostUsedAppsCompanion companion2 = Companion;
        companion2.getClass();
        float totalScore = totalWeight;
        // Truncated to int: a total weight of 2.5 gives a level of 320.
        int usageRating = (int) (totalScore * 128.0f);
        return new Result(usageRating, resolved);
    }

    /**
     * All four conditions must hold; hits counts only launches at least ten minutes apart, so
     * three quick taps count as one.
     */
    public final boolean shouldShow(AppEntry<? extends ItemInfo> entry) {
        if (!showMostUsedApps) {
            return false;
        }
        return entry.score >= threshold && entry.hits >= 3.0f && entry.app.isDraggable();
    }

    public static final class MostUsedAppsCompanion {
    }

    public static final class Result {
        public final List<ItemInfo> apps;
        public final int level;

        public Result(int level, ArrayList<ItemInfo> recordIndices) {
            this.apps = recordIndices;
            this.level = level;
        }
    }

    /**
     * Per-item accumulator filled during handle: score is the summed decay weight, hits the
     * counted launches, nextUpdateMillis the earliest time the next launch may count, and bucket
     * the scaled score.
     */
    public final class AppEntry<T extends ItemInfo> {
        public final T app;
        public int bucket;
        public float score;
        public long nextUpdateMillis;
        public int hits;

        /**
         * Scores below 1 map to bucket 0; otherwise the score times 128 is truncated and capped at
         * 65534, so a score of 1.0 gives 128.
         */
        public final void updateBucket(Function1<? super T, Unit> callback) {
            int newBucket;
            if (score < 1.0f) {
                newBucket = 0;
            } else {
                Companion.getClass();
                newBucket = (int) (score * 128.0f);
                if (newBucket > 65534) {
                    newBucket = 65534;
                }
            }
            this.bucket = newBucket;
            if (app.screenId != this.bucket) {
                callback.invoke(app);
            }
        }

        public AppEntry(T app) {
            this.app = app;
        }
    }

}
