/*
 * Serializes UnsignedShort as an inline kotlin.UShort backed by a plain short. Encoding and
 * decoding share one inline descriptor, so the raw short bits pass through unchanged.
 */
package app.di;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements KSerializer {

  public static final UShortSerializer INSTANCE = new UShortSerializer();
  public static final InlineDescriptor descriptor =
      InlineDescriptors.inlinePrimitive("kotlin.UShort", ShortSerializer.INSTANCE);

  @Override
  public final Object deserialize(Decoder decoder) {
    // Reads the raw signed short and wraps it with no range conversion.
    short shortValue = decoder.decodeInline(descriptor).decodeShort();
    return new UnsignedShort(shortValue);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    // Any value that is not an UnsignedShort throws ClassCastException.
    short s = ((UnsignedShort) value).value;
    encoder.encodeInline(descriptor).encodeShort(s);
  }
}
