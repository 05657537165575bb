/*
 * Keeps string-keyed factory definitions and a store of frame and progress values. saveDefinition
 * rejects a repeated key unless overriding is allowed, logs through the Koin held in store, and
 * then puts the factory into the map. update copies interpolation values into the InstanceStore
 * held in store and returns instances. Only the Koin constructor creates the definitions map, and
 * only the other two constructors put an InstanceStore in store.
 */
package app.di;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.error.DefinitionOverrideException;

public class DefinitionRegistry {

    public final Object store;

    public Object instances;

    public Object definitions;

    public DefinitionRegistry() {
        store = new InstanceStore<>();
        instances = null;
    }

    public DefinitionRegistry(Koin koin) {
        this.store = koin;
        definitions = new ConcurrentHashMap<>();
        instances = new HashMap<>();
    }

    public DefinitionRegistry(StoredValue value) {
        store = new InstanceStore<>();
        instances = null;
        instances = value;
    }

    public static void saveDefinition(DefinitionRegistry registry, boolean allowOverride, String mapping, InstanceFactory definition) {
        try {
            // The key is checked before the put, so with allowOverride true a new factory replaces
            // the old entry.
            boolean containsKey = ((Map) registry.definitions).containsKey(mapping);
            BeanDefinition beanDefinition = definition.definition;
            Object koin = registry.store;
            if (containsKey) {
                if (!allowOverride) {
                    throw new DefinitionOverrideException("Already existing definition for " + beanDefinition
                            + " at " + mapping);
                }
                KoinLogger koinLogger = ((Koin) koin).logger;
                Objects.toString(beanDefinition);
                // Level 3 is logged only when an entry is replaced. Level 1 is logged on every
                // save.
                koinLogger.log(3);
            }
            KoinLogger koinLogger2 = ((Koin) koin).logger;
            Objects.toString(beanDefinition);
            koinLogger2.log(1);
            ((Map) registry.definitions).put(mapping, definition);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The argument is ignored. The result is null, a HashMap or a StoredValue, depending on the
     * constructor.
     */
    public Object getInstances(InstanceStore values) {
        return this.instances;
    }

    /**
     * Each call overwrites all seven InstanceStore fields.
     */
    public final Object update(float startFrame, float endFrame, Object startValue, Object endValue,
            float linearProgress, float interpolatedProgress, float overallProgress) {
        InstanceStore values = (InstanceStore) this.store;
        values.startFrame = startFrame;
        values.endFrame = endFrame;
        values.startValue = startValue;
        values.endValue = endValue;
        values.linearProgress = linearProgress;
        values.interpolatedProgress = interpolatedProgress;
        values.overallProgress = overallProgress;
        return getInstances(values);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
