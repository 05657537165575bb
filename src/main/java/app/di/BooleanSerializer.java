/*
 * Adapts booleans to kotlinx.serialization through one shared stateless instance and a primitive
 * boolean descriptor named kotlin.Boolean; both directions delegate straight to the decoder's or
 * encoder's boolean methods.
 */
package app.di;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Serializes values as booleans. */
public final class BooleanSerializer implements KSerializer {
  public static final BooleanSerializer instance = new BooleanSerializer();
  public static final SerialDescriptorImpl descriptor =
      new SerialDescriptorImpl("kotlin.Boolean", PrimitiveKinds.BOOLEAN.INSTANCE);

  @Override
  public final Object deserialize(Decoder decoder) {
    return decoder.decodeBoolean();
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object bool) {
    // The cast fails for a non-Boolean value, and unboxing fails for null.
    encoder.encodeBoolean((Boolean) bool);
  }
}
