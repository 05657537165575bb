package app.di;

import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a Locale as its BCP 47 language tag ("en-US", "de") and reads it back, for the languages
 * the verify-email request sends.
 */
public final class LocaleSerializer implements KSerializer<Locale> {
    private final SerialDescriptor descriptor =
        SerialDescriptorsKt.PrimitiveSerialDescriptor("Locale", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Locale deserialize(Decoder decoder) {
        return Locale.forLanguageTag(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, Locale value) {
        encoder.encodeString(value.toLanguageTag());
    }
}
