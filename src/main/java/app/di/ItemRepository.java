/*
 * Listens for package changes from an ActivityInfoResolver and routes each batch to a loader
 * chosen by change type. Changes of ordinal 0 are collected in a debounced emitter whose flush
 * builds an ActivityUpdateTask from the TaskRunner2 services; the other types immediately build a
 * loader from the scope, dispatchers and database of the matching dependency.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dralalio.launcher.savesystem.Database;

import java.util.Set;

public final class ItemRepository implements ActivityInfoResolver.SyncListener {

    public final GestureDetectorHolder gestureDetector;
    public final TaskRunner2 environment;
    public final ListAdapterFactory syncState;
    public final SortOrder sortOrder;
    public final DebouncedSetEmitter<PackageUser> emitter;

    public ItemRepository(
            TaskRunner2 environment,
            ListAdapterFactory syncState,
            GestureDetectorHolder gestureDetector,
            SortOrder sortOrder,
            BackoffPolicyFactory backoffPolicyFactory,
            ActivityInfoResolver activityInfoResolver
    ) {
        this.environment = environment;
        this.syncState = syncState;
        this.gestureDetector = gestureDetector;
        this.sortOrder = sortOrder;

        // Runs an update task for each batch of collected changes
        final class FlushAction extends Lambda implements Function1 {
            /**
             * Arity 1: invoked with the Set of collected changes.
             */
            public FlushAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Set set = (Set) o;
                new ActivityUpdateTask(
                        set,
                        environment.logger,
                        environment.appCache,
                        environment.settings,
                        environment.database,
                        environment.network,
                        environment.analytics,
                        environment.crashReporter,
                        environment.packageManager,
                        environment.sharedPreferences
                );
                return Unit.INSTANCE;
            }
        }

        Function1 onFlush = new FlushAction();

        // The emitter is built before registering below, so any onChange call finds it assigned.
        this.emitter = BackoffPolicyFactory.create(backoffPolicyFactory, 0L, onFlush, 15);
        activityInfoResolver.addListener(this);
    }

    @Override
    public final void onChange(Set<PackageUser> allChanges, ActivityInfoResolver.ChangeType changeType) {
        boolean hasRemovals = changeType != ActivityInfoResolver.ChangeType.UPSERT;
        // Pending batched changes are flushed before any non-UPSERT change is routed, so earlier
        // queued changes are handed on first.
        if (hasRemovals) {
            emitter.flush();
        }

        switch (changeType.ordinal()) {
            // Queued rather than processed now; the emitter groups these sets before FlushAction
            // runs.
            case 0:
                emitter.offer(allChanges);
                break;
            case 1:
                // Each remaining case draws its scope, dispatchers and database from a different
                // injected dependency; ordinals outside 0 to 3 do nothing.
                new CachedEntryLoader(allChanges, syncState.scope, syncState.dispatchers, syncState.database, syncState.source);
                break;
            case 2:
                new ItemLoadTask(allChanges, gestureDetector.scope, gestureDetector.dispatchers, gestureDetector.database, gestureDetector.source);
                break;
            case 3:
                new DatabaseLoadTask(allChanges, sortOrder.scope, sortOrder.dispatchers, sortOrder.database);
                break;
        }
    }
}
