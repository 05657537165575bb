package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PackageChangeCollector extends SuspendBlock implements Function2 {
    public final PackageSource source;

    public PackageChangeCollector(PackageSource packageSource, Continuation<? super PackageChangeCollector> completion) {
        super(2, (Continuation) completion);
        this.source = packageSource;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PackageChangeCollector(this.source, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PackageChangeCollector) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.instance);
    }

    // Compares the cached entries with the installed ones and collects the
    // entries that were updated, removed or added.
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultUtils.throwOnFailure($result);
        Set linkedHashSet = new LinkedHashSet();
        ArrayList collection = new ArrayList();
        ArrayList arrayList = new ArrayList(this.source.cache.getEntries());
        // A copy, because matched entries are removed from it so that what remains is the added
        // set.
        ArrayList arrayList2 = new ArrayList(this.source.live.getInstalledEntries());
        for (ShortcutEntity cached : (ArrayList<ShortcutEntity>) arrayList) {
            Iterator iterator = arrayList2.iterator();
            // i tracks the index of the current live entry; -1 means no match was found.
            int i = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1;
                    break;
                }
                ShortcutEntity shortcutEntity = (ShortcutEntity) iterator.next();
                // Entries match on package name, config and config flag; only a change in
                // cleartextPermitted then counts as an update.
                if (!Intrinsics.areEqual(cached.packageName(), shortcutEntity.packageName())
                        || !Intrinsics.areEqual(cached.networkSecurityConfig(), shortcutEntity.networkSecurityConfig())
                        || cached.hasNetworkSecurityConfig() != shortcutEntity.hasNetworkSecurityConfig()) {
                    i++;
                    continue;
                }
                if (cached.cleartextPermitted() != shortcutEntity.cleartextPermitted()) {
                    AppLogger.instance.log("updated: %s", shortcutEntity);
                    collection.add(shortcutEntity);
                }
                break;
            }
            if (i >= 0) {
                // Removing the match keeps one live entry from pairing with two cached ones.
                arrayList2.remove(i);
            } else {
                AppLogger.instance.log("removed: %s", cached);
                collection.add(cached);
            }
        }
        if (!arrayList2.isEmpty()) {
            AppLogger.instance.log("added: %s", arrayList2);
            collection.addAll(arrayList2);
        }
        for (ShortcutEntity entry : (ArrayList<ShortcutEntity>) collection) {
            linkedHashSet.add(new PackageUser(entry.networkSecurityConfig(), entry.hasNetworkSecurityConfig()));
        }
        AppLogger.instance.log("packagesWithChangedNSCs: %s", linkedHashSet);
        return linkedHashSet;
    }
}
