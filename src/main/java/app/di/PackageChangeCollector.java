/*
 * Diffs the cached shortcut entries of a PackageSource against the installed ones and returns the
 * network security config keys of each changed entry. Entries pair up when package name, config
 * and config presence all match. A pair whose cleartext permission differs counts as updated, an
 * unpaired cached entry as removed, and an unpaired installed entry as added. It runs either as a
 * coroutine lambda or directly through collect.
 */
package app.di;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PackageChangeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackageSource source;

    public PackageChangeCollector(PackageSource packageSource, Continuation<? super PackageChangeCollector> completion) {
        super(2, (Continuation) completion);
        this.source = packageSource;
    }

    /** The collector as ShortcutInitializer runs it, outside a coroutine: see {@link #collect()}. */
    public PackageChangeCollector(PackageSource packageSource) {
        this(packageSource, null);
    }

    /**
     * Runs the comparison at once: the body never suspends, so the caller (already on the default
     * dispatcher) gets the changed packages directly.
     */
    @SuppressWarnings("unchecked")
    public final Set<PackageUser> collect() {
        return (Set<PackageUser>) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each coroutine start gets a fresh instance sharing the same source.
        return (Continuation<Unit>) (Continuation) new PackageChangeCollector(this.source, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PackageChangeCollector) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Compares the cached entries with the installed ones and collects the
    // entries that were updated, removed or added.
    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed value carries a failure; collect passes Unit, so nothing is
        // thrown there.
        ResultKt.throwOnFailure($result);
        Set linkedHashSet = new LinkedHashSet();
        ArrayList collection = new ArrayList();
        // Both lists are copied so that matched installed entries can be removed from arrayList2
        // without touching the source collections.
        ArrayList arrayList = new ArrayList(this.source.cache.getEntries());
        ArrayList arrayList2 = new ArrayList(this.source.live.getInstalledEntries());
        for (ShortcutKey cached : (ArrayList<ShortcutKey>) arrayList) {
            Iterator iterator = arrayList2.iterator();
            // i ends as the index of the first matching installed entry, or -1 when none matches.
            int i = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1;
                    break;
                }
                ShortcutKey shortcutEntity = (ShortcutKey) iterator.next();
                if (!Intrinsics.areEqual(cached.packageName(), shortcutEntity.packageName())
                        || !Intrinsics.areEqual(cached.networkSecurityConfig(), shortcutEntity.networkSecurityConfig())
                        || cached.hasNetworkSecurityConfig() != shortcutEntity.hasNetworkSecurityConfig()) {
                    i++;
                    continue;
                }
                // A matched pair with equal cleartext permission is unchanged and adds nothing.
                if (cached.cleartextPermitted() != shortcutEntity.cleartextPermitted()) {
                    Timber.d("updated: %s", shortcutEntity);
                    collection.add(shortcutEntity);
                }
                break;
            }
            // Removing the match pairs entries one-to-one, so two equal cached entries need two
            // installed ones, or the second is reported removed. Example: cached [A cleartext
            // true] and installed [A cleartext false, B] give A updated and B added.
            if (i >= 0) {
                arrayList2.remove(i);
            } else {
                Timber.d("removed: %s", cached);
                collection.add(cached);
            }
        }
        // Whatever is left in arrayList2 was never paired, so it is reported as added.
        if (!arrayList2.isEmpty()) {
            Timber.d("added: %s", arrayList2);
            collection.addAll(arrayList2);
        }
        for (ShortcutKey entry : (ArrayList<ShortcutKey>) collection) {
            // Only the config and its presence flag are kept, so the package name of each change
            // is dropped. LinkedHashSet keeps insertion order: updates and removals in cached
            // order, then additions.
            linkedHashSet.add(new PackageUser(entry.networkSecurityConfig(), entry.hasNetworkSecurityConfig()));
        }
        Timber.d("packagesWithChangedNSCs: %s", linkedHashSet);
        return linkedHashSet;
    }
}
