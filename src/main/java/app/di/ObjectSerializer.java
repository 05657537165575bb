/*
 * Serializer for a single fixed object. Its descriptor is created lazily through
 * DescriptorProvider and reused on every call.
 */
package app.di;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class ObjectSerializer<T> implements KSerializer<T> {
   public final T value;
   public final Lazy descriptorLazy;

   public ObjectSerializer(Unit value) {
      // The Unit argument is stored as T, so every decode returns that same instance.
      this.value = (T) value;
      this.descriptorLazy = LazyKt.lazy(2, new DescriptorProvider(this));
   }

   @Override
   public final T deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      StructureDecoder structure = decoder.beginStructure(descriptor);
      // an object has no elements, so the structure must end right away
      int index = structure.decodeElementIndex(this.getDescriptor());
      // For example, an input that still holds an element at index 0 is rejected with "Unexpected
      // index 0" instead of being skipped.
      if (index != -1) {
         throw new SerializationException(MessageFormatter.format("Unexpected index ", index));
      } else {
         Unit unit = Unit.INSTANCE;
         structure.endStructure(descriptor);
         return (T)this.value;
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return (SerialDescriptor)this.descriptorLazy.getValue();
   }

   @Override
   public final void serialize(Encoder encoder, T value) {
      StructureEncoder structure = encoder.beginStructure(this.getDescriptor());
      this.getDescriptor();
      structure.finish();
   }
}
