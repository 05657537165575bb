/*
 * Converts BigDecimal values to and from their string form for kotlinx.serialization, so the exact
 * digits and scale are kept rather than passing through a floating-point type.
 */
package app.di;

import java.math.BigDecimal;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BigDecimalSerializer implements KSerializer {
    public final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
            "BigDecimal",
            PrimitiveKind.STRING.INSTANCE
    );

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String str = decoder.decodeString();
        // Input that is not a valid decimal, such as "abc", makes the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(str);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encoder.encodeString(((BigDecimal) obj).toString());
    }
}
