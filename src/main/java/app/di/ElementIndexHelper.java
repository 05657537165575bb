/*
 * Maps an element name to its index in a serial descriptor, with -3 meaning not found. When the
 * descriptor lookup misses and allowMapKeys is set, it falls back to a name-to-index map. That map
 * is built once per descriptor by IndexLoader and cached under the static cache ref in the
 * elementCache entries. getElementIndexOrThrow turns a miss into a SerializationException.
 */
package app.di;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementIndexHelper {
    public static final IndexCache.Ref<Map<String, Integer>> cache = new IndexCache.Ref<>();

    public static final void ensureNullable(SerialDescriptor serialDescriptor, LayoutInflaterHolder lifecycleDisposer) {
        if (ObjectsUtils.equals(serialDescriptor.deUn9YlPZH(), SerialKinds.Defaults.stringKind)) {
            lifecycleDisposer.config.getClass();
        }
    }

    public static final int getElementIndexOrThrow(SerialDescriptor serialDescriptor, LayoutInflaterHolder lifecycleDisposer, String str, String str2) {
        final int elementIndex = getElementIndex(str, serialDescriptor, lifecycleDisposer);
        if (elementIndex == -3) {
            // The message names the descriptor and the missing element, followed by the caller's
            // suffix str2.
            throw new SerializationException(serialDescriptor.gUNO9DS7SDgtntNwpt47uaEK() + " does not contain element with name '" + str + "'" + str2);
        }
        return elementIndex;
    }

    public static final int getElementIndex(String str, SerialDescriptor serialDescriptor, LayoutInflaterHolder lifecycleDisposer) {
        ensureNullable(serialDescriptor, lifecycleDisposer);
        final int elementIndex = serialDescriptor.getElementIndex(str);
        // A hit, or a miss while allowMapKeys is off, is returned directly without touching the
        // cache.
        if (elementIndex != -3 || !lifecycleDisposer.config.allowMapKeys) return elementIndex;

        var cache = ElementIndexHelper.cache;
        IndexLoader loader = new IndexLoader(serialDescriptor, lifecycleDisposer);

        ConcurrentHashMap concurrentHashMap = lifecycleDisposer.elementCache.entries;
        Map map = (Map) concurrentHashMap.get(serialDescriptor);
        Object obj = map != null ? map.get(cache) : null;
        // On a miss, the map is loaded, and a per-descriptor inner map is created on first use
        // before the map is stored under the cache ref.
        if (obj == null) {
            obj = loader.load();
            Object obj2 = concurrentHashMap.get(serialDescriptor);
            if (obj2 == null) {
                obj2 = new ConcurrentHashMap(2);
                concurrentHashMap.put(serialDescriptor, obj2);
            }
            ((Map) obj2).put(cache, obj);
        }
        final Object obj3 = ((Map) obj).get(str);
        // A name absent from the cached map also yields -3.
        return obj3 != null ? (Integer) obj3 : -3;
    }
}
