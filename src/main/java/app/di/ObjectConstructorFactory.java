/*
 * Decides how to create a new instance of a requested type and returns a ValueProvider for it.
 * Registered creators in instanceCreators are tried first, by exact type and then by raw class.
 * Next comes a no-argument constructor found by reflection, then built-in defaults for collection
 * and map types, and finally UnsafeAllocator for anything else. The map passed in is stored by
 * reference, so later changes to it affect lookups.
 */
package app.di;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class ObjectConstructorFactory {
    public final ReflectionAccessor reflectionAccessor = ReflectionAccessor.INSTANCE;

    public final Map<Type, Provider4<?>> instanceCreators;

    public ObjectConstructorFactory(HashMap<Type, Provider4<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    @SuppressWarnings("unchecked")
    public final <T> ValueProvider<T> getObjectConstructor(TypeKey2<T> typeToken) {
        Type type = typeToken.type;
        Class<? super T> rawType = typeToken.rawType;

        // The exact generic type wins, so a creator registered for List<String> beats one
        // registered for List.
        Provider4<T> creator = (Provider4<T>) this.instanceCreators.get(type);
        if (creator != null) {
            return new InstanceCreatorConstructorAlt<T>(creator, type);
        }
        creator = (Provider4<T>) this.instanceCreators.get(rawType);
        if (creator != null) {
            return new InstanceCreatorConstructor<T>(creator, type);
        }

        ReflectiveFactory reflectiveFactory = null;
        try {
            // Interfaces, and classes with no no-argument constructor, throw NoSuchMethodException
            // here and fall through to the checks below. For example, ArrayList returns here,
            // while List<String> continues on and gets a CollectionConstructor.
            Constructor<? super T> declaredConstructor = rawType.getDeclaredConstructor();
            if (!declaredConstructor.isAccessible()) {
                reflectionAccessor.makeAccessible(declaredConstructor);
            }
            reflectiveFactory = new ReflectiveFactory(declaredConstructor);
        } catch (NoSuchMethodException e) {
            // No no-args constructor; fall through to the other strategies.
        }
        if (reflectiveFactory != null) {
            return (ValueProvider<T>) reflectiveFactory;
        }

        if (Collection.class.isAssignableFrom(rawType)) {
            // Narrower types are tested before wider ones (SortedSet before Set,
            // ConcurrentNavigableMap before ConcurrentMap), because the wider check would also
            // match them.
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return (ValueProvider<T>) new SortedSetConstructor();
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                return (ValueProvider<T>) new EnumSetConstructor(type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                return (ValueProvider<T>) new PointJsonAdapter();
            } else if (Queue.class.isAssignableFrom(rawType)) {
                return (ValueProvider<T>) new ScopeUtilsKt();
            } else {
                return (ValueProvider<T>) new CollectionConstructor();
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                return (ValueProvider<T>) new PlaceholderUtil();
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                return (ValueProvider<T>) new EmptySerializers();
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                return (ValueProvider<T>) new SortedMapConstructor();
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeUtils.getRawType(TypeUtils.resolve(((ParameterizedType) type).getActualTypeArguments()[0])))) {
                return (ValueProvider<T>) new LinkedTreeMapConstructor();
            } else {
                return (ValueProvider<T>) new MapDefaultConstructor();
            }
        }

        // Reached only by types that match no earlier rule; it is given both the raw class and the
        // full type.
        return (ValueProvider<T>) new UnsafeAllocator(rawType, type);
    }

    @Override
    public final String toString() {
        return instanceCreators.toString();
    }
}
