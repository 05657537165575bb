/*
 * Kotlinx serializer for single byte values. It reads and writes through the decoder's and
 * encoder's byte methods, under one shared descriptor.
 */
package app.di;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    /**
     * The descriptor is built once and returned by every getDescriptor call.
     */
    public static final SerialDescriptorImpl descriptor = new SerialDescriptorImpl("kotlin.Byte",
            PrimitiveKinds.ByteKind.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed to its low eight bits. For example, 300 is written
        // as 44.
        encoder.encodeByte(((Number) obj).byteValue());
    }
}
