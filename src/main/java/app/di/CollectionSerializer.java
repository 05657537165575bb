/*
 * Base kotlinx serializer for collection types. serialize writes each element, in order, through
 * the element serializer under the subclass's descriptor. readElement decodes the element at index
 * i and hands it to insertElement so it can be added to the builder. Subclasses supply the
 * descriptor and decide how elements go into the builder.
 */
package app.di;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public abstract class CollectionSerializer<Element, Collection, Builder> extends BaseCollectionSerializer<Element, Collection, Builder> {
    public final KSerializer<Element> elementSerializer;

    @Override // kotlinx.serialization.KSerializer
    public abstract SerialDescriptor getDescriptor();

    public abstract void insertElement(Builder builder, int i, Element element);

    public CollectionSerializer(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override // app.di.BaseCollectionSerializer
    public void readElement(ElementDecoder decoder, int i, Builder builder, boolean z) {
        insertElement(builder, i, decoder.decodeElement(getDescriptor(), i, this.elementSerializer, null));
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Collection collection) {
        int size = collectionSize(collection);
        // The element encoder returned for the descriptor receives every element and is finished
        // last.
        ElementEncoder elementEncoder = encoder.kxudbxD9Kzy7wbRk2ObVTvt(getDescriptor());
        Iterator<Element> iterator = collectionIterator(collection);
        // The loop runs for the precomputed size rather than checking hasNext, so the iterator
        // must yield at least size elements. A three-element list is encoded at indices 0, 1 and
        // 2.
        for (int i = 0; i < size; i++) {
            elementEncoder.encodeElement(getDescriptor(), i, this.elementSerializer, iterator.next());
        }
        elementEncoder.finish();
    }
}
