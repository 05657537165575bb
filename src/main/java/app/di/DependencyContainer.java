/*
 * Holds one instance cache and can empty it. flush releases every held instance in the cache's
 * definition registry, passing each one ValueTriple built from the registry's store and its root
 * logger. It then clears the map. The logger's track(1) is called before and after, and the
 * elapsed time is computed but discarded.
 */
package app.di;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.Unit;

public final class DependencyContainer {

    public final boolean enabled;
    public final InstanceContext cache = new InstanceContext();

    public DependencyContainer() {
        this.enabled = true;
    }

    /**
     * Flush instance cache
     */

    public final void flush() {
        InstanceContext context = this.cache;
        InstanceLogger logger = context.logger;
        logger.track(1);
        long startTime = System.nanoTime();
        DefinitionRegistry registry = context.definitions;
        HashMap map = (HashMap) registry.instances;
        Collection values = map.values();
        // The triple is built only when something is cached; the map is cleared in both cases.
        if (!values.isEmpty()) {
            InstanceContext store = (InstanceContext) registry.store;
            ValueTriple valueTriple = new ValueTriple(
                    store,
                    store.root.logger,
                    null);
            for (Iterator iterator = values.iterator(); iterator.hasNext(); ) {
                ((InstanceHolder) iterator.next()).release(valueTriple);
            }
        }
        map.clear();
        Unit unit = Unit.INSTANCE;
        // Elapsed milliseconds; the result is not used
        Double.valueOf((System.nanoTime() - startTime) / 1E06).doubleValue();
        // track(1) runs again after clearing, so it is called once at each end of flush.
        logger.track(1);
    }
}
