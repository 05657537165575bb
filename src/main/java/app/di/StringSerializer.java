/*
 * A singleton kotlinx serializer for plain strings. It describes them as a string-kind descriptor
 * named kotlin.String and reads and writes through the encoder's and decoder's string methods.
 */
package app.di;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringSerializer implements KSerializer {
  /**
   * One shared instance is enough because the instance holds no fields.
   */
  public static final StringSerializer INSTANCE = new StringSerializer();

  public static final SerialDescriptorImpl descriptor = new SerialDescriptorImpl("kotlin.String",
      SerialKinds.StringKind.INSTANCE);

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
      @Override
  public final void serialize(Encoder encoder,  Object obj) {
    // The cast means a non-String value throws ClassCastException before anything is encoded.
    encoder.encodeString((String) obj);
  }
    @Override
    public final Object deserialize(Decoder decoder) {
    return decoder.decodeString();
  }

}
