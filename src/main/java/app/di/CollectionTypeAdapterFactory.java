/*
 * Builds JSON adapters for Collection types. The factory resolves the element type, gets that
 * type's adapter from the context and a constructor for the collection, and passes them to
 * CollectionAdapter. On read, CollectionAdapter creates a collection and adds one element for each
 * array entry. Types that are not collections get a null factory result.
 */
package app.di;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements AdapterFactory {
    public final ObjectConstructorFactory constructorFactory;

    public CollectionTypeAdapterFactory(ObjectConstructorFactory constructorFactory) {
        this.constructorFactory = constructorFactory;
    }

    @Override
    public final <T> ValueAdapter<T> create(JsonContext gson, TypeKey2<T> typeKey) {
        Type type = typeKey.type;
        Class<? super T> rawType = typeKey.rawType;
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        // Resolves the Collection supertype, so the element type is found even for subclasses. A
        // wildcard is replaced by its first upper bound. A raw collection with no type argument
        // uses Object as its element type.
        Type collectionType = TypeUtils.getSupertype(type, rawType, Collection.class);
        Type elementType;
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        if (collectionType instanceof ParameterizedType) {
            elementType = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        } else {
            elementType = Object.class;
        }
        final ValueAdapter adapter = gson.getAdapter(new TypeKey2<>(elementType));
        final ValueProvider objectConstructor = constructorFactory.get(typeKey);
        CollectionAdapter<T> result = new CollectionAdapter<>(gson, elementType, adapter, objectConstructor);
        return result;
    }

    public static final class CollectionAdapter<E> extends ValueAdapter {
        public final ElementTypeAdapter elementAdapter;
        public final ValueProvider<? extends Collection<E>> collectionConstructor;

        public CollectionAdapter(JsonContext gson, Type elementType, ValueAdapter<E> elementTypeAdapter, ValueProvider<? extends Collection<E>> collectionConstructor) {
            this.elementAdapter = new ElementTypeAdapter<E>(gson, elementTypeAdapter, elementType);
            this.collectionConstructor = collectionConstructor;
        }

        @Override
        public final Object read(JsonInput in) {
            Collection<E> collection;
            // For token 9 the code consumes the value with nextNull and returns null rather than
            // an empty collection.
            if (in.peek() == 9) {
                in.nextNull();
                collection = null;
            } else {
                // Otherwise a new collection comes from the constructor. Each array entry is read
                // by the element adapter and added in array order until hasNext is false.
                collection = collectionConstructor.provide();
                in.beginArray();
                while (in.hasNext()) {
                    collection.add((E) this.elementAdapter.read(in));
                }
                in.endArray();
            }
            return collection;
        }
    }
}
