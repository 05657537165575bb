/*
 * Serializes maps with kotlinx.serialization by supplying the collection hooks its base class
 * calls. These hooks iterate over entries, report sizes and create LinkedHashMap builders, so
 * decoded entries keep their insertion order. The descriptor is built once, from the key and value
 * serializers' descriptors.
 */
package app.di;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LinkedHashMapSerializer<K, V> extends CollectionSerializerBase {
    public final MapDescriptor descriptor;

    public LinkedHashMapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        super(keySerializer, valueSerializer);
        this.descriptor = new MapDescriptor(keySerializer.getDescriptor(), valueSerializer.getDescriptor());
    }

    @Override
    public final Iterator collectionIterator(Object map) {
        return ((Map)map).entrySet().iterator();
    }

    @Override
    public final int collectionSize(Object map) {
        return((Map)map).size();
    }

    @Override
    public final Object toBuilder(Object map) {
        // Reuses the given map as the builder through a cast, so the map must already be a
        // LinkedHashMap.
        return (LinkedHashMap)map;
    }

    @Override
    public final Object allocateBuilder(Object map) {
        return new LinkedHashMap<>(null);
    }

    @Override
    public final int flatSize(Object map) {
        // Each entry counts twice, once for the key and once for the value; a map with 3 entries
        // gives 6.
        return ((LinkedHashMap)map).size() * 2;
    }

    @Override
    public final Object emptyBuilder() {
        return new LinkedHashMap<>();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
