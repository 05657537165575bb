/*
 * Converts country codes to and from plain strings for kotlinx.serialization. Decoding upper-cases
 * and validates the text before wrapping it in CountryCode, while encoding writes the stored value
 * unchanged.
 */
package app.di;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CountryCodeSerializer implements KSerializer {

    public final SerialDescriptor _descriptor =
        SerialDescriptorsKt.PrimitiveSerialDescriptor("CountryCode", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        String string;
        try {
            // Locale.ROOT keeps upper-casing independent of the device locale, so "br" becomes
            // "BR" everywhere.
            string = decoder.decodeString().toUpperCase(Locale.ROOT);
            CountryCode.validate(string);
        } catch (IllegalArgumentException cause) {
            throw new SerializationException("Invalid country code", cause);
        }
        return new CountryCode(string);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encoder.encodeString(((CountryCode) obj).value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return _descriptor;
    }
}
