/*
 * A coroutine body that finds the component name whose icon-map value equals key for the host
 * item's package. create copies host and key onto a new continuation, and apply builds that copy
 * and runs invokeSuspend on it at once, which returns a ComponentName or null.
 */
package app.di;

import android.content.ComponentName;
import app.ResultHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

public final class ComponentLookup extends SuspendBlock implements TwoArgFunction {
    public final SuggestionSearchItem host;
    public final String key;

    public ComponentLookup(SuggestionSearchItem host, String key, ResultCallback4<? super ComponentLookup> continuation) {
        super(2, (ResultCallback4) continuation);
        this.host = host;
        this.key = key;
    }

    @Override
    public final ResultCallback4<UnitValue> create(Object obj, ResultCallback4<?> continuation) {
        return (ResultCallback4<UnitValue>) (ResultCallback4) new ComponentLookup(this.host, this.key, (ResultCallback4) continuation);
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        ResultCallback4 continuation = (ResultCallback4) p2;
        return ((ComponentLookup) (Object) create(coroutineScope, continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ComponentName lookups;
        ComponentIconMap map;

        PackageResources componentName;
        // Rethrows if the resumed value carries a failure, before any work starts.
        ResultHelper.throwOnFailure(obj);

        lookups = null;
        SuggestionSearchItem host = this.host;
        // When the data source's query equals the item's package name, its icon map is reused;
        // otherwise the app filter is parsed from the item's resources.
        if (Intrinsics.areEqual(host.dataSource.getQuery(), (componentName = host.itemKey).packageName)) {
            map = (ComponentIconMap) host.dataSource.getIconMap(componentName.packageName);
        } else {
            map = IconPackLoader.parseAppFilter(componentName);
        }
        // Every entry is scanned with no early exit, so when several values match key, the last
        // one whose key parses to a non-null name wins.
        for (Map.Entry<String, String> entry : map.map.entrySet()) {
            if (Intrinsics.areEqual(key, entry.getValue())) {
                ComponentName parsedComponent = ComponentIconMap.parseComponentName(entry.getKey());
                if (parsedComponent != null) {
                    lookups = parsedComponent;
                }
            }
        }
        return lookups;
    }
}
