/*
 * kotlinx.serialization serializer for short values, described as a primitive SHORT kind named
 * kotlin.Short. Decoding reads a short from the decoder, and encoding writes one.
 */
package app.di;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKinds.SHORT.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeShort();
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // The value is cast to Number and narrowed, so an Integer 70000 is written as 4464; a
        // non-Number throws ClassCastException.
        encoder.encodeShort(((Number)value).shortValue());
    }
}
