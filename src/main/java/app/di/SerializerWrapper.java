/*
 * Serializes lists of E by supplying ArrayList operations to CollectionSerializer. The base class
 * decodes through empty or toBuilder, insert and size2, and encodes through collectionSize and
 * iterate. The descriptor reports a list shape wrapped around the element's own descriptor.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerializerWrapper<E>
        extends CollectionSerializer {
  public final ArrayListDescriptor descriptor;

  public SerializerWrapper(KSerializer<E> element) {
    super(element);
    // Built once from the element serializer, so getDescriptor hands back the same instance on
    // every call.
    descriptor = new ArrayListDescriptor(element.getDescriptor());
  }

  @Override
  public final Object emptyBuilder(Object collection) {
    return new ArrayList<>(null);
  }

  @Override
  public final Iterator iterate(Object collection) {
    return ((Collection) collection).iterator();
  }

  @Override
  public final Object empty() {
    return new ArrayList<>();
  }

  @Override
  public final int size2(Object builder) {
    return ((ArrayList) builder).size();
  }

  @Override
  public final void insert(Object builder, int index, Object value) {
    ((ArrayList) builder).add(index, value);
  }

  @Override
  public final Object toBuilder(Object o) {
    // This is a plain cast, so an input that is not an ArrayList throws ClassCastException, and
    // the builder is the very list that was passed in.
    return (ArrayList) o;
  }

  @Override
  public final int collectionSize(Object o) {
    return ((Collection) o).size();
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
