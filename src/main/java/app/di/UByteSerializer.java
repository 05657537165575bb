/*
 * Serializes a UByteBox for kotlinx.serialization as an inline value named kotlin.UByte that wraps
 * a single byte. serialize writes the box's byte through the inline encoder, and deserialize reads
 * one byte back into a new box.
 */
package app.di;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final InlineDescriptor descriptor = HexUtil.newSerialized("kotlin.UByte", ByteSerializer.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for any object that is not a UByteBox.
        byte varUByte = ((UByteBox) obj).value;
        Encoder serialize = encoder.encodeInline(descriptor);
        serialize.encodeByte(varUByte);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        byte varUByte = decoder.decodeInline(descriptor).decodeByte();
        return new UByteBox(varUByte);
    }
}
